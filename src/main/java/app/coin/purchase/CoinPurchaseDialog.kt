/*
 * Shows a coin purchase dialog as a Compose screen and reports its lifecycle to analytics.
 * onViewCreated raises PaymentLauncher.pendingFlag and starts a SessionConfig session, and
 * onDestroyView lowers the flag and finishes the session, so the two must stay paired. Showing,
 * product loading, dismissing and pay success each send events through EventDispatcher or
 * StatReporter under the same page key that getPageName decodes. A PaySuccessEvent delivered on
 * the main thread closes the dialog.
 */
package app.coin.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.greenrobot.eventbus.Subscribe
import app.calltask.SessionConfig
import StringDecoder.StringDecoder
import app.coin.dialog.BaseRechargeDialog
import app.events.PaySuccessEvent
import app.live.room2.PipLiveController
import log.api.Analytics.EventDispatcher
import app.analytics3.PaymentLauncher
import log.api.Analytics as StatReporter
import app.analytics4.EventBuilder
import app.event2.BindEventBus as RegisterEventBus
import app.compose.noop.ThemeHost
import app.svga.CommonUtils
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class CoinPurchaseDialog : BaseRechargeDialog() {

    /**
     * Sent as firstShow by onProductsLoaded and cleared after that first report, so only the first
     * product load after creation reports true.
     */
    private var isFirstShow = true
    override fun getLayoutResId(): Int = 0

    /**
     * Builds the content in code, which is why getLayoutResId returns 0. The view model and both
     * click handlers come from this dialog, and the view is 300dp wide, matching getWidth2.
     */
    override fun createView(): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemeHost {
                CoinPurchaseScreen(
                    viewModel = getViewModel(),
                    onProductClick = PurchaseClickLambda(this@CoinPurchaseDialog),
                    onClose = DismissLambda(this@CoinPurchaseDialog)
                )
            }
        }
        composeView.setLayoutParams(ViewGroup.LayoutParams(CommonUtils.dpToPx(300), -2))
        return composeView
    }

    override fun getPageName(): String {
        return StringDecoder.decode("r_ppchghopersua_e")
    }

    override fun getWidth2(): Int = CommonUtils.dpToPx(300)

    override fun getGravity(): Int = 17

    override fun getHeight(): Int = -2

    /**
     * Undoes what onViewCreated set up, so the pending flag and the session do not outlive the
     * dialog view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PaymentLauncher.pendingFlag.set(false)
        SessionConfig.finish()
    }

    /**
     * Sends the dismiss event to both analytics channels, using the same page key that getPageName
     * decodes.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val sceneName = scene.name
        val session = sessionId
        val page = StringDecoder.decode("r_ppchghopersua_e")
        EventDispatcher.dispatch(
            category = StringDecoder.decode("podwyiwan_"),
            action = StringDecoder.decode("poa_wscdnwo_ylie"),
            scene = sceneName,
            productType = StringDecoder.decode("tnyeocpi_"),
            sessionId = session,
            page = page
        )
        val event = EventBuilder(StringDecoder.decode("thapd_isgy_hcuaolpe_"))
        event.put(StringDecoder.decode("tyep"), StringDecoder.decode("dismiss"))
        StatReporter.report(event, false, 3)
    }

    /**
     * Reports one product-load event per call. It carries isError as the result and a JSON extra
     * with whether any product is low-pay, the card-typed products and all product ids.
     */
    override fun onProductsLoaded(productData: CoinProductsData, isError: Boolean) {
        // True when at least one product is a low pay type, and false for an empty list.
        val any = productData.coinProducts.any { it.isLowPayType() }
        val sceneName = scene.name
        val session = sessionId
        val page = StringDecoder.decode("r_ppchghopersua_e")
        val firstShow = isFirstShow.toString()
        val payMethod = productData.payMethod()
        val channel = PipLiveController.status.toString()
        // Products with a non-empty cardType are joined by their toString. The key is added only
        // when at least one such product exists, so otherwise it is absent from the extra.
        val developEvent = CommonUtils.buildJson { jsonObject ->
            val cells = ArrayList<Product>()
            for (element in productData.coinProducts) {
                if (element.cardType.length > 0) {
                    cells.add(element)
                }
            }
            if (cells.isNotEmpty()) {
                jsonObject.addProperty(StringDecoder.decode("v_cipye_drpta"), cells.joinToString(StringDecoder.decode(",")))
            }
            jsonObject.addProperty(StringDecoder.decode("hto_sl_epway"), any.toString())
            // A null product id becomes an empty entry, so ids a, null, c give three entries with
            // an empty middle one, still aligned with coinProducts.
            jsonObject.addProperty(
                StringDecoder.decode("plcdou_tstri"),
                productData.coinProducts.joinToString(StringDecoder.decode(","), transform = { it.productId ?: "" })
            )
        }
        EventDispatcher.dispatch(
            category = StringDecoder.decode("podwyiwan_"),
            action = StringDecoder.decode("poc_rc_upyudws_andoitw"),
            scene = sceneName,
            result = isError.toString(),
            extra = developEvent,
            productType = StringDecoder.decode("tnyeocpi_"),
            sessionId = session,
            page = page,
            firstShow = firstShow,
            payMethod = payMethod,
            channel = channel
        )
        // Cleared only after dispatch, so the current call still reports the first-show value.
        isFirstShow = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any event is sent, and reset again in onDestroyView.
        PaymentLauncher.pendingFlag.set(true)
        SessionConfig.start(page = StringDecoder.decode("r_rhcaepogep"))
        val sceneName = scene.name
        val session = sessionId
        val page = StringDecoder.decode("r_ppchghopersua_e")
        val channel = PipLiveController.status.toString()
        EventDispatcher.dispatch(
            category = StringDecoder.decode("podwyiwan_"),
            action = StringDecoder.decode("poysn_woai_wwhd"),
            scene = sceneName,
            productType = StringDecoder.decode("tnyeocpi_"),
            sessionId = session,
            page = page,
            channel = channel
        )
        val event = EventBuilder(StringDecoder.decode("thapd_isgy_hcuaolpe_"))
        event.put(StringDecoder.decode("tyep"), StringDecoder.decode("shwo"))
        StatReporter.report(event, false, 3)


    }
    /**
     * Reports the payment and then closes with dismissAllowingStateLoss, which does not throw if
     * the host's state was already saved when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PaySuccessEvent) {
        val payEvent = EventBuilder(StringDecoder.decode("thapd_isgy_hcuaolpe_"))
        payEvent.put(StringDecoder.decode("tyep"), StringDecoder.decode("pya"))
        StatReporter.report(payEvent, false, 3)
        dismissAllowingStateLoss()
    }
}
