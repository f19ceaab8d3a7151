/*
 * Decides whether the current coin balance covers a gift, and shows the gift panel fragment.
 * checkAndSendGift compares the gift's total cost with the wallet coins. On a shortfall it sends
 * an analytics event and shows a toast, then stops, posts an event or starts a payment. After a
 * successful payment it calls itself again to recheck the balance. toEventScene turns the caller's
 * scene string into the EventScene passed to the payment launcher. The object keeps no mutable
 * state, and checkAndSendGift suspends, so it must run inside a coroutine.
 */
package app.analytics3

import app.dispatch2.AppUtils as UserRole
import app.event2.EventBus
import app.chat.GiftPanelFragment
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.device.util.AppUtils as Environment
import app.model.data.MsgBalanceNotEnough as InsufficientCoinsEvent
import app.format.getStatusLabel
import StringDecoder.StringDecoder as StringDecoder2
import app.message2.AnalyticsTracker
import account.AccountManager as UserManager

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * 送礼助手类
 */
object GiftSendHelper {
    /** This object, as its callers reach it (a static field for the Java ones). */
    @JvmField
    val instance: GiftSendHelper = this


    /**
     * 将场景字符串转换为 EventScene 枚举
     */
    fun toEventScene(sceneCode: String): EventScene {
        // Matching below uses exact string equality. Three different codes map to
        // LiveRoomSendGift, and any unmatched code, including an empty one, falls back to
        // EventScene.SendGift.
        Logger.i(StringDecoder2.decode("GeprfeHilt"), StringDecoder2.decode("geec=ePe Synctesan") + sceneCode)
        return when (sceneCode) {
            StringDecoder2.decode("cnugsstfr__dhie") -> EventScene.CrushSendGift
            StringDecoder2.decode("im") -> EventScene.IMSendGift
            StringDecoder2.decode("gaem") -> EventScene.LiveRoomSendGift
            StringDecoder2.decode("liev") -> EventScene.LiveRoomSendGift
            StringDecoder2.decode("ptrya") -> EventScene.LiveRoomSendGift
            StringDecoder2.decode("calling") -> EventScene.CallVideoSendGift
            StringDecoder2.decode("prtvia_moero") -> EventScene.PrivateRoomSendGift
            else -> EventScene.SendGift
        }
    }

    /**
     * 显示送礼面板 Fragment：按 tag 复用已存在的 Fragment，否则创建并添加
     */
    fun showFragmentOnce(
        fragmentManager: FragmentManager,
        containerId: Int,
        actionType: String,
        bundleProvider: () -> Bundle
    ) {
        // The transaction is opened before the lookup so both the show branch and the add branch
        // commit through the same transaction.
        val transaction = fragmentManager.beginTransaction()

        // actionType is also the fragment tag, so a repeat call with the same tag on the same
        // manager shows the existing panel instead of adding a second one.
        val existingFragment = fragmentManager.findFragmentByTag(actionType)
        if (existingFragment != null) {
            transaction.show(existingFragment)
        } else {
            // bundleProvider runs only when a new fragment is created, and a reused fragment keeps
            // the arguments it was first given.
            val arguments = bundleProvider()
            transaction.add(
                containerId,
                GiftPanelFragment::class.java,
                arguments,
                actionType
            )
        }

        // commitAllowingStateLoss does not throw if state was already saved, but the show or add
        // can then be lost when state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 余额检查后送礼逻辑
     * @return 是否可以继续送礼
     */
    suspend fun checkAndSendGift(
        scene: String,
        selectedGift: GiftInfo,
        giftCoins: Int,
        selectedGiftCount: Int,
        pagerSource: String?,
        accountId: Int,
        giftCountBundle: String?,
        actionType: String,
        context: Context,
        schemeAreaCode: Int,
        secondAreaCode: String?
    ): Boolean {
        // 检查余额是否足够
        val userBalance = UserManager.wallet.getCoins()
        // For example, displayCoins 10, giftCoins 2 and selectedGiftCount 3 give a cost of 60, so
        // with a balance of 50 the gift is short by 10.
        val totalCost = selectedGift.displayCoins * giftCoins * selectedGiftCount
        // A cost equal to the balance counts as enough and falls through to return true.
        if (totalCost > userBalance) {

            // The scene is mapped once here and reused for the payment launch below.
            val eventScene: EventScene = toEventScene(sceneCode = scene)
            // The event is sent on every shortfall, before the role and scene checks. The second
            // argument is accountId's status label when accountId is 0 or more, otherwise scene.
            // The third is pagerSource unless it is null or blank, otherwise actionType. The count
            // field is giftCoins × selectedGiftCount, so 2 × 3 gives "6". Two further values are
            // picked by whether the count exceeds 1 and by whether pagerSource contains actionType
            // (case-sensitive).
            AnalyticsTracker.sendFourteenFieldsDefaults(
                selectedGift.giftId,
                if (accountId >= 0) {
                    accountId.getStatusLabel()
                } else {
                    scene
                },
                if (pagerSource != null && !pagerSource.isBlank()) {
                    pagerSource
                } else {
                    actionType
                },
                StringDecoder2.decode("2"),
                selectedGift.displayCoins.toString(),
                giftCountBundle,
                secondAreaCode,
                selectedGift.giftType,
                (giftCoins * selectedGiftCount).toString(),
                StringDecoder2.decode(if (selectedGiftCount > 1) "mutlplei" else "snlieg"),
                if (pagerSource != null && pagerSource.contains(actionType, false)) StringDecoder2.decode("1") else StringDecoder2.decode("2"),
                Environment.getEnvTag(),
                StringDecoder2.decode("2"),
                schemeAreaCode.toString()
            )

            // For this role a separate toast is shown and the method ends with false without
            // offering payment.
            if (UserRole.isCurrentUserInterviewee()) {
                ToastHelper.show(AppResources.getString(R.string.qqp))
                return false
            }

            ToastHelper.show(AppResources.getString(R.string.qqr))

            // 通话场景只发送事件，不启动支付
            if (scene == "calling") {
                // In this scene the shortfall is only announced on EventBus for its subscribers,
                // and no payment is started.
                EventBus.post(InsufficientCoinsEvent())
                return false
            } else {
                // 其他场景启动支付
                val requiredTopUp = totalCost - userBalance
                // The top-up asked for is exactly the shortfall, so cost 60 against balance 50
                // requests 10.
                val extraInfo = PayExtraInfo(topUpAmount = requiredTopUp)

                val paySuccess = PaymentLauncher.startPaymentSuspend(
                    context,
                    eventScene,
                    actionType,
                    extraInfo
                )

                // On success the method calls itself with the same arguments and rereads the
                // balance. A payment that still leaves too few coins starts another payment. The
                // recursion ends only on payment failure, on the interviewee check, or when coins
                // suffice.
                if (!paySuccess) {
                    return false
                }

                // 支付成功后重新检查余额
                return checkAndSendGift(
                    scene = scene,
                    selectedGift = selectedGift,
                    giftCoins = giftCoins,
                    selectedGiftCount = selectedGiftCount,
                    pagerSource = pagerSource,
                    accountId = accountId,
                    giftCountBundle = giftCountBundle,
                    actionType = actionType,
                    context = context,
                    schemeAreaCode = schemeAreaCode,
                    secondAreaCode = secondAreaCode
                )
            }
        }

        // true only reports that the balance covers the cost; this method does not send the gift
        // itself.
        return true
    }
}
