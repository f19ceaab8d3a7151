/*
 * Shows a compact confirmation dialog for buying coins, built on BaseRechargeDialog, which
 * supplies the scene, session id, view model, loading dialog and root view. After initViews looks
 * up the buttons, onProductsLoaded receives the product data, picks the product at INITIAL_INDEX
 * and puts its price, coloured, into a formatted sentence. setupListeners wires the two buttons.
 * Confirm starts a payment only when both coinData and selectedProduct have been set by an earlier
 * load; otherwise it reports the problem and stays open. Each step sends an analytics event tagged
 * with the same page values.
 */
package app.coin.dialog

import Collections2.ListJoiner
import StringDecoder.StringDecoder
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.live.room2.PipLiveController
import app.message2.AnalyticsTracker
import app.user.refreshUserInfo
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

class CoinPayConfirmDialog : BaseRechargeDialog() {
    /**
     * Exposed through payType, which the confirm handler passes on as sourceType in
     * PaymentParamModel.
     */
    val sourceIndex = 100

    override val payType: Int
        get() = sourceIndex

    /**
     * In Android layout params, -2 means WRAP_CONTENT, so the dialog sizes to its content in both
     * directions.
     */
    override fun getWidth(): Int = -2

    override fun getHeight(): Int = -2

    /**
     * 0x11 is Gravity.CENTER (CENTER_VERTICAL 0x10 combined with CENTER_HORIZONTAL 0x01), so the
     * dialog is centred on screen.
     */
    override fun getGravity(): Int = 0x11

    override fun getThemeStyle(): Int = 0

    override fun getLayoutResId(): Int = R.layout.mlr


    var cancelButton: TextView? = null
    var confirmButton: TextView? = null
    var priceView: TextView? = null

    /**
     * Set only by onProductsLoaded. Confirm refuses to pay while this is null, which is what makes
     * the coinData!! there hold.
     */
    var coinData: CoinProductsData? = null
    /**
     * Sent as errCode in the products-loaded event. It is cleared after that event, so only the
     * first load reports true.
     */
    var firstShow = true

    var selectedProduct: Product? = null

    /**
     * The views are found only after the super call. If rootView is null, all three stay null.
     */
    override fun initViews() {
        super.initViews()
        cancelButton = rootView?.findViewById(R.id.tvCancel)
        confirmButton = rootView?.findViewById(R.id.hg2)
        priceView = rootView?.findViewById(R.id.haw)
        AnalyticsTracker.sendEvent(
            page = StringDecoder.decode("podwyiwan_"),
            eventId = StringDecoder.decode("poysn_woai_wwhd"),
            eventScene = scene.name,
            sessionId = sessionId,
            giftType = StringDecoder.decode("tekopniecoyvu__ld"),
            pageTag = StringDecoder.decode("vleod_uegai_kcopn"),
            activityRef = PipLiveController.pipRequested.toString()
        )
    }


    /**
     * The analytics event is sent before firstShow is cleared, so that it still sees the old
     * value. The result of each load replaces coinData and selectedProduct, so confirm always pays
     * for the latest data.
     */
    override fun onProductsLoaded(
        data: CoinProductsData,
        fromCache: Boolean
    ) {
        AnalyticsTracker.sendEvent(
            page = StringDecoder.decode("podwyiwan_"),
            eventId = StringDecoder.decode("poc_rc_upyudws_andoitw"),
            eventScene = scene.name,
            sessionId = sessionId,
            fromKey = fromCache.toString(),
            giftType = StringDecoder.decode("tekopniecoyvu__ld"),
            pageTag = StringDecoder.decode("vleod_uegai_kcopn"),
            errCode = firstShow.toString(),
            currency = data.payMethod(),
            activityRef = PipLiveController.pipRequested.toString()
        )
        firstShow = false
        coinData = data
        // With INITIAL_INDEX 0, this picks the first product in coinProducts. If the result is
        // null, the price text is left as it was.
        selectedProduct = ListJoiner.selectAt(
            INITIAL_INDEX, data.coinProducts
        )

        selectedProduct?.let { selected ->
            val price = selected.formatPriceText()
            // indexOf finds the first place the price appears, so a sentence that also contains
            // the same text earlier would colour that earlier copy instead.
            val info = AppResources.getFormattedString(R.string.qwn, price)
            val spanText = SpannableString(info)
            val start = info.indexOf(price)
            val end = start + price.length
            // This colours the price inside the formatted sentence. For example, "Pay $0.99" gives
            // start 4 and end 9. A price that is missing (-1) is left uncoloured.
            if (start >= 0) {
                spanText.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#FF8010"))),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            priceView?.text = spanText
        }
        // The loading dialog is closed whether or not a product was found.
        loadingDialog.dismiss()
    }

    override fun getPageName(): String {
        return StringDecoder.decode("vleod_uegai_kcopn")
    }

    override fun setupListeners() {
        super.setupListeners()
        // The state-loss variant lets the dialog close even after the host has saved its state.
        ClickUtils.setDebouncedClick(cancelButton) {
            AnalyticsTracker.sendEvent(
                page = StringDecoder.decode("podwyiwan_"),
                eventId = StringDecoder.decode("poa_wscdnwo_ylie"),
                eventScene = scene.name,
                sessionId = sessionId,
                giftType = StringDecoder.decode("tekopniecoyvu__ld"),
                pageTag = StringDecoder.decode("vleod_uegai_kcopn"),
            )
            dismissAllowingStateLoss()
        }

        ClickUtils.setDebouncedClick(confirmButton) {
            AnalyticsTracker.sendEvent(
                page = StringDecoder.decode("podwyiwan_"),
                eventId = StringDecoder.decode("poa_wccdnwi_ylik"),
                eventScene = scene.name,
                sessionId = sessionId,
                giftType = StringDecoder.decode("tekopniecoyvu__ld"),
                pageTag = StringDecoder.decode("vleod_uegai_kcopn"),
                activityRef = PipLiveController.pipRequested.toString()
            )
            // Both fields come only from onProductsLoaded, so tapping confirm before any load has
            // arrived takes the else branch.
            if (selectedProduct != null && coinData != null) {
                // The user info is refreshed before the payment starts. The dialog then closes at
                // once and leaves the payment to the view model.
                requireContext().refreshUserInfo()
                viewModel.startPayment(
                    requireContext(), PaymentParamModel(
                        payTagId = sessionId,
                        productId = selectedProduct?.productId ?: StringDecoder.decode(""),
                        productsData = coinData!!,
                        payScene = scene,
                        targetUid = pageTag,
                        wType = StringDecoder.decode("ceonapig_"),
                        sourceType = payType
                    )
                )
                dismissAllowingStateLoss()
            } else {
                // On failure the dialog stays open, so the user can cancel or try again after the
                // products load.
                Logger.instance.e(StringDecoder.decode("VoaUDoilgacednPolkiy"), StringDecoder.decode("ot yiPlaktlfCnciuBaon"))
                ToastHelper.showToast(R.string.qxy)
                AnalyticsTracker.sendEvent(
                    page = StringDecoder.decode("podwyiwan_"),
                    eventId = StringDecoder.decode("po__lr_ocykdwrranciiew"),
                    eventScene = scene.name,
                    sessionId = sessionId,
                    extraMap = StringDecoder.decode("eolrluoncp_d_rrtru"),
                    giftType = StringDecoder.decode("tekopniecoyvu__ld"),
                    pageTag = StringDecoder.decode("vleod_uegai_kcopn"),
                )
            }
        }
    }

    companion object {
        /**
         * The index in coinProducts of the product that is preselected and priced when data
         * arrives.
         */
        const val INITIAL_INDEX = 0
    }
}
