/*
 * Sends a coin purchase request to the right screen for the caller's context. startPaymentSuspend
 * registers a PayCallback on the EventBus, hands it the coroutine continuation and then runs
 * launchPayment on the main thread. launchPayment fills in the coupon and window type on the
 * shared PayExtraInfo. It then does one of four things: starts EventPayStarter in a coroutine,
 * shows a coin dialog through showPaymentFragment, starts PayActivity, or only logs an analytics
 * event. openVipOrPay reads a stored integer to choose between that payment flow and
 * VipCardActivity.
 */
package app.analytics3

import StringDecoder.StringDecoder
import app.core.AppDispatchers
import StringDecoder.AppEnv
import StringDecoder.CoroutineLauncher

import app.dispatch3.BundleUtils
import app.text.LogChain as AppUtils

import app.text.LogChain as LogFormatter

import app.call.ui2.CallActivity
import app.call.ui2.ChatCallActivity
import app.call.ui2.VideoChatActivity

import app.game.web.PayActivity
import app.account.phonebind.CoinPayActivity
import app.account.phonebind.CoinPayActivity as RechargeActivity

import app.home.live.room.ui.LiveRoomActivity

import app.coin.dialog.CoinPayDialog
import app.coin.dialog.CoinRechargeDialog
import app.coin.dialog.CoinRechargeDialog2
import app.coin.dialog.NotEnoughCoinsDialog

import app.core4.ActivityTracker
import app.core4.CodeMatcher
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider

import app.event2.EventBus

import app.model.data.IndexedFlag
import app.model.data.PayMethod

import app.ui12.ViewAndNetUtil as IntUtils
import util.MainThread as MainHandler

import app.util7.NetworkChecker

import app.analytics4.EventBuilder

import log.api.Analytics.EventDispatcher

import app.notify.PayNotifier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PaymentLauncher {

    @JvmField
    val pendingFlag = AtomicBoolean(false)

    /**
     * Suspends until the registered PayCallback resumes the continuation with its Boolean result.
     * It returns false at once, without launching anything, when the context is an Activity that
     * ActivityTracker reports as gone.
     */
    @JvmStatic
    suspend fun startPaymentSuspend(
        context: Context,
        scene: EventScene,
        source: String,
        extraInfo: PayExtraInfo = PayExtraInfo()
    ): Boolean = suspendCoroutine { cont ->
        // The registered callback holds the continuation
        val callback = PayCallback(PayMethod.Coin).apply { continuation = cont }
        // The callback is registered before the liveness check. The early-exit branch therefore
        // unregisters it again, so no callback stays on the bus holding a continuation that has
        // already been resumed.
        EventBus.INSTANCE.autoRegister(callback)
        if (context is Activity && ActivityTracker.isActivityGone(context)) {
            EventBus.INSTANCE.autoUnregister(callback)
            cont.resume(false)
            return@suspendCoroutine
        }
        val task = Runnable {
            // This sets the flag on the caller's own PayExtraInfo object, so the change is also
            // visible to whoever passed it in.
            extraInfo.needPayInterruptEvent = true
            launchPayment(context, extraInfo, scene, source)
        }
        // On the main thread the task runs synchronously inside the suspend block. From any other
        // thread it is posted to the main handler, because launchPayment touches fragments and
        // starts activities.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainHandler.handler?.post(task)
        }
    }

    /**
     * A null activity gives false, since every `is` check fails on null.
     */
    fun isPaymentActivity(activity: Activity?): Boolean {
        return activity is CoinPayActivity ||
                activity is RechargeActivity ||
                activity is CallActivity ||
                activity is ChatCallActivity ||
                activity is VideoChatActivity ||
                activity is HalfPaymentActivity ||
                activity is PayActivity ||
                activity is PrivateRoomActivity
    }

    /**
     * The dialog is chosen in a fixed order: the seven-pay guide first, then the monthly guide,
     * then the landscape dialog, then CoinPayDialog. The layout counts as landscape when
     * windowType is 1, 2 or 5 and directPayAct is set, or whenever couponInfo is present. For
     * example, windowType 2 with directPayAct false and no coupon gives CoinPayDialog. The same
     * windowType with a coupon gives CoinRechargeDialog2. The tag depends only on the landscape
     * result, so the guide dialogs are filed under one of the two tags as well.
     */
    @JvmStatic
    fun showPaymentFragment(
        activity: FragmentActivity,
        scene: EventScene,
        source: String?,
        extraInfo: PayExtraInfo
    ) {
        var isLandscape = IntUtils.isOneOf(extraInfo.windowType, 1, 2, 5) && extraInfo.directPayAct
        if (extraInfo.couponInfo != null) {
            isLandscape = true
        }
        val dialogTag = StringDecoder.decode(
            if (isLandscape) {
                "PtmoargotFiPymnneoar"
            } else {
                "PegamtFynra"
            }
        )
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        // Any fragment already holding the tag is removed in the same transaction as the add. A
        // repeated call therefore replaces the old dialog instead of stacking a second one.
        fm.findFragmentByTag(dialogTag)?.let { ft.remove(it) }
        val newFragment: Fragment
        val args: Bundle
        if (extraInfo.showSevenPayGuide) {
            newFragment = NotEnoughCoinsDialog()
            args = Bundle()
            args.putSerializable(StringDecoder.decode("pea_ecyns"), scene)
            args.putString(StringDecoder.decode("pe_itraguya_td"), source)
            args.putParcelable(StringDecoder.decode("pa_f_txrnyaieo"), extraInfo)
            newFragment.arguments = args
        } else if (extraInfo.showMonthlyPayGuide) {
            // The monthly guide takes only these four fields. Scene, source and the full extraInfo
            // are not passed to it.
            val jumpFrom = extraInfo.jumpFrom
            val cardType = extraInfo.cardType
            val ext = extraInfo.ext
            val vipCardRecharge = extraInfo.isVipCardRecharge
            newFragment = CoinRechargeDialog()
            args = Bundle()
            BundleUtils.putStringPair("frmo", args, jumpFrom, "ceadytrp_", cardType)
            args.putString(StringDecoder.decode("etx"), ext)
            args.putBoolean(StringDecoder.decode("v_erphr_griacecad"), vipCardRecharge)
            newFragment.arguments = args
        } else if (isLandscape) {
            newFragment = CoinRechargeDialog2()
            args = Bundle()
            args.putSerializable(StringDecoder.decode("pea_ecyns"), scene)
            args.putString(StringDecoder.decode("pe_itraguya_td"), source)
            args.putParcelable(StringDecoder.decode("pa_f_txrnyaieo"), extraInfo)
            newFragment.arguments = args
        } else {
            newFragment = CoinPayDialog()
            args = Bundle()
            args.putSerializable(StringDecoder.decode("pea_ecyns"), scene)
            args.putString(StringDecoder.decode("pe_itraguya_td"), source)
            args.putParcelable(StringDecoder.decode("pa_f_txrnyaieo"), extraInfo)
            newFragment.arguments = args
        }
        ft.add(newFragment, dialogTag)
        // This still commits after the activity has saved its state. The trade-off is that the
        // dialog may be lost if that state is later restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * [showPaymentFragment] under the names the coin dialogs call when they hand a payment on (the
     * seven-pay guide, the close-to-pay route); with no scene there is nothing to show.
     */
    fun open(activity: FragmentActivity, scene: EventScene?, source: String?, extraInfo: PayExtraInfo) {
        showPaymentFragment(activity, scene ?: return, source, extraInfo)
    }

    fun openPayPage(activity: FragmentActivity, scene: EventScene?, source: String?, extraInfo: PayExtraInfo) =
        open(activity, scene, source, extraInfo)

    @JvmStatic
    fun launchPayment(
        context: Context,
        extraInfo: PayExtraInfo,
        scene: EventScene,
        source: String?
    ) {
        // An existing coupon is kept. A coupon is fetched only when none is set and the scene is
        // not FakeVideoCall.
        if (extraInfo.couponInfo == null && scene != EventScene.FakeVideoCall) {
            extraInfo.couponInfo = LanguageAdapter.getCouponInfo()
        }
        NetworkChecker.fetchCountry()
        // Live rooms are checked before the general FragmentActivity branch and are cast to
        // FragmentActivity below. Because of this order, a live room keeps the user in the room,
        // using a coroutine or a dialog, instead of opening PayActivity.
        if (context is LiveRoomActivity) {
            extraInfo.windowType = UserConfigProvider.currentWindowType()
            if (extraInfo.directPay) {
                // With directPay, EventPayStarter runs on an IO-dispatcher scope and no dialog is
                // shown from here.
                CoroutineLauncher.launch(
                    AppEnv.createScope(AppDispatchers.io), null, null,
                    EventPayStarter(context, scene, source, extraInfo, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3
                )
            } else {
                showPaymentFragment(context as FragmentActivity, scene, source, extraInfo)
            }
        } else if (context is FragmentActivity) {
            try {
                extraInfo.windowType = UserConfigProvider.currentWindowType()
                // IndexedFlag(true, 0) is posted before PayActivity is started, even if the start
                // then fails.
                EventBus.post(IndexedFlag(true, 0))
                val intent = Intent(context, PayActivity::class.java)
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("pe_itraguya_td"), source)
                bundle.putSerializable(StringDecoder.decode("pea_ecyns"), scene)
                bundle.putParcelable(StringDecoder.decode("pa_f_txrnyaieo"), extraInfo)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: Exception) {
                AppUtils.formatError("syy=Aerv tria atortPti rc", StringBuilder(), e, Logger, "HYr9_lVj5i6")
            }
            if (scene == EventScene.LiveWall) {
                ToastHelper.show(context.getString(R.string.jtn))
            }
        } else {
            val event = EventBuilder(StringDecoder.decode("cirao_mvtai_eyttncotgxn_tief_tns"))
            event.put(StringDecoder.decode("ex0t"), StringDecoder.decode("sCPratyniato"))
            EventDispatcher.logEvent(event, false, 3)
        }
        // Reached on every branch, including the swallowed-exception and analytics-only paths.
        PayNotifier.onPayRequested()
    }

    @JvmStatic
    fun launchPaymentDefault(context: Context, scene: EventScene, source: String?) {
        // A null source becomes an empty string. The new PayExtraInfo has no coupon, so
        // launchPayment fetches one unless the scene is FakeVideoCall.
        launchPayment(context, PayExtraInfo(), scene, source ?: "")
    }

    /** The recharge screen for [scene] with no source (the room panels' name for it). */
    fun showPay(context: Context, scene: EventScene) = launchPaymentDefault(context, scene, null)

    /**
     * The stored integer defaults to 0 when absent. A value of 0, or CodeMatcher.canUseHardware()
     * returning true, leads to the ordinary payment flow, and jumpFrom is then ignored. For
     * example, a stored 3 with canUseHardware false opens VipCardActivity instead.
     */
    @JvmStatic
    fun openVipOrPay(
        context: Context,
        jumpFrom: String,
        propsEventName: EventScene,
        clickSource: String
    ) {
        val command = StringDecoder.getPrefs(StringDecoder.decode("apupi_"), StringDecoder.decode("jvpty___ebipmo_gapuu"))
            .getInt(StringDecoder.decode("jeupytmp_"), 0)
        LogFormatter.logValue("jopgnpiCimufV=", StringBuilder(), command, Logger, StringDecoder.decode("d-iqpv"))
        if (command == 0 || CodeMatcher.canUseHardware()) {
            launchPaymentDefault(context, propsEventName, clickSource)
        } else {
            // The VIP branch skips launchPayment, so it calls fetchCountry itself before starting
            // the card screen.
            NetworkChecker.fetchCountry()
            VipCardActivity.Launcher.start(context, jumpFrom, propsEventName, StringDecoder.decode(""), clickSource)
        }
    }
}
