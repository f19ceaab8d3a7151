/*
 * Manages a floating sign-in entry popup. Two seconds after the controller attaches, it fetches a
 * status from the RPC service on the IO dispatcher. If the reply has a non-blank action_type and
 * the activity is not finishing, it stores the reply in cardInfo, chooses an animation for the
 * entry view, sends a show event and shows the popup if it is hidden. Event-bus subscriptions for
 * a low-price refresh, a check-in status and an inactive SelectionValue rerun the same fetch, and
 * each run reconfigures the same entry view. The entry view and the popup are both lazy, and the
 * popup wraps that one entry view.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui11.ClickRouter
import charge.RefreshLowPriceEvent
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.SignInEnterView
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInStatus
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import app.ui14.ViewController
import app.event2.BindEventBus as EventSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core4.Logger
import logging.LogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.data.SelectionValue
import popup.FloatPopup
import popup.PopupBuilders
import popupstyle.PopupGravity
import popupstyle.PopupStyle
import popupview.PopupHandle
import app.core3.Failure
import app.core3.Success
import app.chat.message.ContextHolder
import api.activity.StatusResponse
import app.rpc2.RpcServices
import app.util.AppUtils
import util.ActivityUtils
import app.ui12.ViewAndNetUtil
import app.view.hide
import app.view.show
import java.util.concurrent.CancellationException

@EventSubscriber
class SignInCardHolder(view: View, owner: LifecycleOwner) : ViewController(view, owner, true) {

    val enterViewLazy = lazy {
        SignInEnterView(activity)
    }

    /**
     * Built on the first getDialog call. view must be a ViewGroup and build() must return a
     * FloatPopup, or the casts throw.
     */
    val dialogLazy = lazy {
        (FloatPopup.Builder().apply {
            marginX = ViewAndNetUtil.dpToPxFloat(1)
            marginY = ViewAndNetUtil.dpToPxFloat(-87)
            layoutRes = 0
            contentView = enterViewLazy.value
            customContent = true
            gravity = PopupGravity.LEFT_OR_BOTTOM
            applyGravity()
            snapToEdge = true
            style = PopupStyle.Normal
            applyStyle()
            // Outside touches are enabled here, whereas SignInDialogHolder builds its popup with
            // outsideTouchable set to false.
            outsideTouchable = true
            PopupBuilders.setOnClick(this, ClickRouter(this@SignInCardHolder, 3))
        }.build() as FloatPopup).attachTo(view as ViewGroup)
    }

    /**
     * Only ever set to true, at the moment this holder shows the popup.
     */
    var dialogShown: Boolean = false

    /** The entry view (made on first use; the home screen resumes and stops its animation). */
    val enterView: SignInEnterView
        get() = enterViewLazy.value

    /**
     * Holds the last accepted reply. It is replaced only when a reply passes the blank-type and
     * finishing-activity checks, so a rejected reply leaves the old value in place.
     */
    var cardInfo: StatusResponse? = null

    override fun onViewBound(view: View) = Unit

    override fun onAttached() {
        ContextHolder.scopeOf(owner).launch {
            // Waits 2000 ms after attach before the first fetch.
            delay(2000)
            refreshSignInStatus()
        }
    }

    override fun onDetached() {
        Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("oynertDos"))
    }

    fun refreshSignInStatus() {
        // Each call launches its own coroutine, so overlapping refreshes can each apply a result,
        // and the last one to finish decides the view.
        ContextHolder.scopeOf(owner).launch(Dispatchers.IO) {
            val rpcService = RpcServices.rpcLazy.value
            val response = rpcService.fetchInfo()
            when (response) {
                is Success<StatusResponse> -> {
                    val data = response.value
                    Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("gaimcotP=LgHtePnoeeA") + data)
                    AppUtils.launchWithDefaultScope {
                        // A null reply or a blank action_type shows nothing and only logs.
                        if (data != null && !data.action_type.isBlank()) {
                            if (!ActivityUtils.isFinishing(activity)) {
                                Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("saEhec wrtonn") + data)
                                cardInfo = data
                                val enterView = enterViewLazy.value
                                val entryType = data.action_type
                                // Bundled animation for known entry types
                                val lottieRes = when (entryType) {
                                    StringDecoder.decode("c0omarm__") -> R.raw.lvl
                                    StringDecoder.decode("cnomarm__") -> R.raw.lve
                                    StringDecoder.decode("once_ra") -> R.raw.lvj
                                    StringDecoder.decode("p__ltrunbyaate") -> R.raw.lvc
                                    StringDecoder.decode("nera_megolhcarr") -> R.raw.lvj
                                    StringDecoder.decode("chci_enk") -> R.raw.lv9
                                    else -> null
                                }
                                // A different decoded id is used when action_type is
                                // "monthly_card_entry". The effect view is only chosen when no
                                // bundled resource matched and this id is non-empty.
                                val effectTemplateId = if (data.action_type == "monthly_card_entry") StringDecoder.decode("amrnnvesnd.ina_eicpg_aiarv/acmt_") else StringDecoder.decode("")
                                // The sources are tried in order: a bundled lottie first, then the
                                // effect template, and otherwise a lottie loaded from res_url.
                                if (lottieRes != null) {
                                    enterView.lottieView.setAnimation(lottieRes)
                                    enterView.effectView.hide()
                                    enterView.lottieView.show()
                                } else if (effectTemplateId.isNotEmpty()) {
                                    enterView.lottieView.hide()
                                    enterView.effectView.show()
                                    // The effect is keyed by the hash code of the template id as a
                                    // string, and its path comes from PathUtils.withPrefix.
                                    enterView.effectView.loadAnimation(1, effectTemplateId.hashCode().toString(), AnimEffectView.PathUtils.withPrefix(effectTemplateId), true)
                                } else {
                                    enterView.lottieView.setAnimationFromUrl(data.res_url)
                                    enterView.effectView.hide()
                                    enterView.lottieView.show()
                                }
                                // playAnimation is called in every branch, including the one that
                                // hid the lottie view.
                                enterView.lottieView.playAnimation()
                                AnalyticsTracker.sendPairTwentyOne(
                                    StringDecoder.decode("shwo"),
                                    SignInEnterView.StatusCodes.toStatusCode(data.action_type),
                                )
                                // The close handler is reassigned on every accepted reply, so it
                                // always points at this holder's dismiss action.
                                enterViewLazy.value.inCloseClick = DismissPopupAction(this@SignInCardHolder)
                                // The isShowing check stops repeated refreshes from showing the
                                // popup again. The first call here is also what builds the popup.
                                if (!getDialog().isShowing()) {
                                    dialogShown = true
                                    getDialog().show()
                                    Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("soPhEw"))
                                }
                            } else {
                                Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("sauttrneEherrwcno n"))
                            }
                        } else {
                            Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("sauttrneEherrwcno n"))
                        }
                    }
                }

                else -> Unit
            }

            when (response) {
                is Failure<StatusResponse> -> if (response.error !is CancellationException) {
                    LogHelper.logWithError("gairPoePre mee=tLoHgcorAtn", StringBuilder(), response.error, Logger, StringDecoder.decode("InoenaogrirlCEteaMlPm"))
                }

                else -> Unit
            }
        }
    }

    /**
     * This is the only accessor that forces dialogLazy, so the popup is created on the first call.
     */
    fun getDialog(): PopupHandle {
        return dialogLazy.value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLowPriceFirstCharge(event: RefreshLowPriceEvent) {
        Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("Roig=wseeeerFvLhfteCh cPtnsirarer") + event)
        refreshSignInStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInStatusEvent(signInStatus: SignInStatus) {
        Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("oSeeiusntCgvIactkESinnIs =ntnh") + signInStatus.isCheckIn())
        // Only a check-in status triggers a refresh, and other statuses are just logged.
        if (signInStatus.isCheckIn()) {
            refreshSignInStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(ik: SelectionValue) {
        Logger.i(StringDecoder.decode("InoenaogrirlCEteaMlPm"), StringDecoder.decode("pseSe=Etvy euneactncvs") + ik)
        // Refreshes only when the received value is inactive.
        if (!ik.isActive) {
            refreshSignInStatus()
        }
    }
}
