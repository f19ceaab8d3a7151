/*
 * Handles one gift send action. It first decides whether the send may go ahead: normal gifts defer
 * to the display's sendGift result, and bag gifts are checked against the owned count. If the send
 * goes ahead, the gift icon flies out from the combo view's centre, the gift is recorded, and a
 * copied request is started with combo fields taken from the recorded gift. Otherwise the host is
 * dismissed.
 */
package app.live.gift2

import android.content.Context
import android.graphics.PointF
import android.view.View
import app.message2.AnalyticsTracker
import app.status.SendStatus as ComboType
import app.device.util.AppUtils as DeviceAppUtils
import app.model.data.GiftEvent
import app.banner3.GiftSendViewModel
import app.compose.AppUtils
import app.text.StringUtils
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.widget.ComboView
import com.prirerex.lite.vibe.app.widget.GiftFlyLayout

suspend fun giftSendCoroutine(
    input: GiftSendViewModel.GiftSendRequest,
    host: GiftSendHost,
    message: GiftEvent,
    flyLayout: GiftFlyLayout,
    comboView: ComboView,
    longPress: Boolean
) {
    val gift = input.giftInfo
    val count = input.unitCount
    val multiplier = input.countText
    val roomId = input.roomId
    val idProvider = host.idProvider
    val userProvider = host.userProvider
    val keyProvider = host.keyProvider
    // Any comboKey other than "bag" lets host.display.sendGift decide, and its boolean result
    // gates everything below.
    val shouldSend = if (input.comboKey != "bag") {
        host.display.sendGift(
            message.receiver,
            gift,
            count,
            multiplier,
            roomId,
            host.roomParams?.roomType ?: -1,
            idProvider(),
            userProvider()?.uid ?: "",
            host.context,
            host.liveRoomViewModel!!.roomMode,
            message.giftIcon
        )
    } else {
        // Bag gifts can only be sent while enough of them are owned
        val bagTotal = count * multiplier
        // Example: unitCount 3 with countText 2 needs 6 owned, so with gift.count 5 the send is
        // refused.
        if (bagTotal <= gift.count) true else {
            val roomType = host.roomParams?.roomType ?: -1
            // Tracks the refused bag send. The room field falls back to the user's uid when roomId
            // is blank or null. The eleventh field is "1" only when a non-blank key is found
            // inside roomId.
            AnalyticsTracker.sendFourteenFieldsDefaults(
                gift.giftId,
                if (roomType >= 0) AppUtils.getStatusLabel(roomType) else "",
                roomId?.takeIf { !StringUtils.isBlank(it) } ?: userProvider()?.uid ?: "",
                "2",
                gift.displayCoins.toString(),
                idProvider(),
                message.giftIcon,
                gift.giftType,
                bagTotal.toString(),
                if (multiplier > 1) "mutlplei" else "snlieg",
                if (StringUtils.isBlank(keyProvider()) || roomId == null || !StringUtils.contains(roomId, keyProvider(), false)) "2" else "1",
                DeviceAppUtils.getEnvTag(),
                "1",
                host.liveRoomViewModel!!.roomMode.toString()
            )
            ToastHelper.show(host.context!!.getString(R.string.ql7))
            // Returning false routes control to host.dismiss() instead of sending.
            false
        }
    }
    if (shouldSend) {
        val realGift = message.giftResult.giftInfo
        val location = IntArray(2)
        comboView.getLocationInWindow(location)
        // The fly animation starts at the combo view's centre in window coordinates. For example,
        // a window x of 100 and a width of 80 give a start x of 140.
        flyLayout.flyGift(realGift?.iconUrl, PointF(location[0] + comboView.width / 2f, location[1] + comboView.height / 2f))
        val uid = userProvider()?.uid ?: ""
        host.sendViewModel.recordGift(gift, uid, count)
        // recentGift is read after recordGift, so comboId and giftCount reflect the state that
        // recordGift leaves. If it is null they become "" and 0.
        val recorded = host.sendViewModel.recentGift
        // Every field is copied from input except comboId, giftCount and sendStatus.
        host.sendViewModel.startSend(
            GiftSendViewModel.GiftSendRequest(
                giftInfo = input.giftInfo,
                scene = input.scene,
                roomId = input.roomId,
                targetUser = input.targetUser,
                senderUid = input.senderUid,
                fromSource = input.fromSource,
                broadcastId = input.broadcastId,
                comboId = recorded?.name ?: "",
                giftCount = recorded?.count ?: 0,
                unitCount = input.unitCount,
                giftFrom = input.giftFrom,
                countText = input.countText,
                sceneExtra = input.sceneExtra,
                ownerKey = input.ownerKey,
                sendCountHint = input.sendCountHint,
                liveText = input.liveText,
                comboCount = input.comboCount,
                liveSeq = input.liveSeq,
                sendType = input.sendType,
                comboKey = input.comboKey,
                micId = input.micId,
                sendStatus = if (longPress) ComboType.ComboLongPress else ComboType.ComboClick,
                micIdBoxed = input.micIdBoxed,
                extraText = input.extraText
            ),
            false
        )
    } else {
        host.dismiss()
    }
}
