/*
 * Handles the send button of GiftSendDialog. It first clears the dialog's sendable flag. If the
 * dialog holds a gift, it calls sendStatusThirtyFive and posts a ValueBox with code 4180, carrying
 * GiftEffectParams built from the gift, anchor, count and room id. The dialog is dismissed whether
 * or not a gift was present.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live.model2.GiftEffectParams
import app.message2.RequestSender
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class GiftSendClickHandler(private val host: GiftSendDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Cleared before dismissing, so that GiftSendDialog.onDestroyView skips its close status
        // call on this path.
        host.sendable = false
        host.getGift()?.let {
            RequestSender.sendStatusThirtyFive(StringDecoder2.decode("sedn"))
            // A missing anchor uid or nickname becomes the decoded default string, and avatarUrl
            // stays null.
            val userInfo = UserInfo().also { info ->
                info.uid = host.anchorInfo?.anchorUid ?: StringDecoder2.decode("")
                info.nickName = host.anchorInfo?.nickname ?: StringDecoder2.decode("")
                info.avatarUrl = host.anchorInfo?.avatarUrl
            }
            // giftDisplayCoins is converted with toInt, and a null value gives 0 coins.
            val gift = GiftInfo(
                giftId = host.getGift()?.giftId.toString(),
                coins = host.getGift()?.giftDisplayCoins?.toInt() ?: 0,
                image = host.getGift()?.giftIcon ?: StringDecoder2.decode(""),
                name = host.getGift()?.giftName ?: StringDecoder2.decode(""),
            )
            // The anchor uid doubles as sceneId. giftCount comes straight from the dialog and is
            // -1 only when the dialog had no arguments.
            EventBus.post(
                ValueBox(
                    4180,
                    GiftEffectParams(
                        cmd = StringDecoder2.decode("liev"),
                        sceneId = host.anchorInfo?.anchorUid ?: StringDecoder2.decode(""),
                        profileId = StringDecoder2.decode(""),
                        giftCount = host.giftCount,
                        giftInfo = gift,
                        giftName = host.getGift()?.giftType ?: StringDecoder2.decode(""),
                        giftSourceFrom = SendGiftFromType.GameShare.type,
                        giftType = null,
                        fromType = 1,
                        roomId = host.roomId,
                        userInfo = userInfo,
                        type = StringDecoder2.decode("snlieg"),
                        notHorizontalShow = 1,
                        from = StringDecoder2.decode("gdiefg_iut"),
                        isEnableAcleration = 1
                    )
                )
            )
        }
        host.dismiss()
    }
}
