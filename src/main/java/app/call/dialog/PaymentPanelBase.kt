/*
 * Base presenter for call pay panels. It routes "pay" events that show, hide or reset a
 * CoinPurchaseView created on first need, and it launches a payment through PaymentHandler when
 * product data arrives. Subclasses supply the view through createPanel, and the base caches it in
 * panel. When tracking ends it inflates a layout into the root view's container. On destroy it
 * clears the PaymentLauncher pending flag if a panel exists.
 */
package app.call.dialog

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import android.view.ViewGroup
import app.analytics3.PaymentLauncher
import app.call.state.CallState
import app.call.ui.CoinPurchaseView
import app.core4.Logger
import app.service.ServiceLocator
import app.target.AppUtils
import app.ui14.DelegatingPresenter
import app.util7.UiHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import payment.PaymentHandler

abstract class PaymentPanelBase : DelegatingPresenter<CallState>() {

    /** The call this screen presents (the presenter's result); null until it is set. */
    val callState: CallState? get() = result

    /** The same call under the name part of the screen's code uses. */
    val callInfo: CallState? get() = result

    /** The same call under the name the pay panels read it by. */
    val payResult: CallState? get() = result

    /** The screen's root view (the presenter's view). */
    val rootView: View? get() = view

    /**
     * Cached purchase view, created by onStartTracking or updatePaymentPanel and not recreated
     * while it is non-null.
     */
    var panel: CoinPurchaseView? = null
    /**
     * Stays null until onEndTracking runs, and subclasses attach their view to it.
     */
    var container: ViewGroup? = null

    init {
        StringDecoder2.decode("AynatoanmPlCoCVple")
    }

    /**
     * PaymentHandler is resolved on first use, that is, on the first payment launch.
     */
    val paymentService: PaymentHandler by lazy { ServiceLocator.get(PaymentHandler::class.java) }

    abstract fun createPanel(): CoinPurchaseView

    /**
     * Every event is logged. Only category "pay" with a recognised action returns true; anything
     * else returns false.
     */
    override fun shouldHandleEvent(category: String, action: String, data: Any?): Boolean {
        logEvent(category, action, data)
        if (category != "pay") return false

        return when (action) {
            StringDecoder2.decode("giftPay") -> {
                // This action resets the shown coins to 0, while the next one uses the call's
                // status.
                updatePaymentPanel(data, true)
                true
            }
            StringDecoder2.decode("vioiaPyedudoA") -> {
                updatePaymentPanel(data, false)
                true
            }

            StringDecoder2.decode("pcutyoradP") -> {

                // When the payload is not CoinProductsData, or there is no host activity, nothing
                // is launched, yet the action still returns true.
                if (data is CoinProductsData) {
                    // The first product in the data is paid for, tagged with a fresh timestamped
                    // id and the FakeVideoCall scene.
                    hostActivity?.let { activity ->
                        paymentService.launchPay(
                            activity,
                            PaymentParamModel(
                                productId = data.getProductId(0),
                                payTagId = AppUtils.timestampedId(),
                                payScene = EventScene.FakeVideoCall,
                                productsData = data,
                                wType = StringDecoder2.decode("feaeapkg_"),
                            )
                        )
                    }
                }
                true
            }
            else -> false
        }
    }


    /**
     * Only a Boolean payload has any effect. True starts the call on the panel, while false hides
     * its root view and reports the view as invisible. In both cases the coins in the view model's
     * ui state are then set and pushed.
     */
    fun updatePaymentPanel(data: Any?, resetCoins: Boolean) {
        panel = panel ?: createPanel()
        if (data is Boolean) {
            if (data) panel?.startCall()
            else {
                panel?.rootView?.visibility = View.GONE
                panel?.onVisibilityChanged(false)
            }
            // With resetCoins true this is 0; otherwise it is the call's status, which may be
            // null.
            val coins = if (resetCoins) 0 else payResult?.status
            panel?.purchaseViewModel?.let { viewModel ->
                val state = viewModel.uiState
                state.coins = coins
                // The same state object is changed in place and then handed to uiStateData.update.
                viewModel.uiStateData.update(state)
            }
        }
    }

    override fun onStartTracking() {
        super.onStartTracking()
        // Ensures the panel exists once tracking starts.
        panel = panel ?: createPanel()
    }

    override fun onEndTracking() {
        super.onEndTracking()
        val activity = hostActivity
        // hostActivity must be non-null here, or the !! throws.
        val inflater = LayoutInflaterProvider.from(activity!!)

        // Inflated with no parent, so the LayoutParams passed to addView below set its size.
        val panelView = inflater.inflate(R.layout.sfb, null)

        // When rootView is null, container becomes null and nothing is added.
        container = rootView?.findViewById(R.id.m1g)
        container?.background = UiHelper.loadDrawable(R.color.cgg)
        container?.addView(panelView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PaymentLauncher pending flag is reset only when a panel was created.
        if (panel != null) {
            Logger.log(StringDecoder2.decode("CIalyalUP"), StringDecoder2.decode("oynertDos"))
            PaymentLauncher.pendingFlag.set(false)
        }
    }
}
