/*
 * Shows a recharge dialog that cannot be cancelled by the user and offers one coin product, with a
 * 120-second countdown that closes it at zero. onProductsLoaded fills the coin, price and coupon
 * labels from the first product whose sevenPayGuide() is true, while the pay button chooses its
 * product separately through ListJoiner.selectProduct over the whole list. closeDialog is the one
 * exit used by the timer, the close button, a successful pay tap and ProductFreshEvent; it
 * dismisses, logs, and finishes the host activity when that activity is a PayActivity. Both click
 * listeners disable their view and turn it back on 600 ms later to block repeated taps.
 */
package app.coin.dialog

import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.calltask.SessionConfig
import app.core4.AppResources
import app.core4.Countdowns
import app.core4.Logger
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.game.web.PayActivity
import app.message2.AnalyticsTracker
import app.payment.ui.ProductFreshEvent
import app.room.share.RoomStateUtils
import span.SpanText
import app.ui12.FeatureFlags.ViewAndNetUtil
import app.user.refreshUserInfo
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.RequestParams

/**
 * 金币不足弹框
 */
@BindEventBus
class NotEnoughCoinsDialog : BaseRechargeDialog() {

    /**
     * Sent as errCode in the load event, so only the first load for this instance reports true.
     */
    var firstLoad: Boolean = true

    companion object {
        /**
         * Used as the log tag when the pay tap finds no product.
         */
        val TAG = StringDecoder.decode("xh-s") + NotEnoughCoinsDialog::class.simpleName
    }
    /**
     * These lateinit views are assigned in initViews; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coinsLabel: TextView
    lateinit var couponLabel: TextView
    lateinit var countdownView: TextView
    lateinit var closeButton: ImageView
    lateinit var payButton: TextView
    lateinit var priceLabel: TextView
    var coinProducts: CoinProductsData? = null
    var selectedProduct: Product? = null

    override fun getLayoutResId(): Int = R.layout.mfq

    override fun onShown() {
    }

    /**
     * The views are bound before super.initViews is called; if rootView is null, none of them is
     * assigned and the later use of coinsLabel throws.
     */
    override fun initViews() {
        rootView?.apply {
            coinsLabel = this.findViewById(R.id.he7)
            countdownView = this.findViewById(R.id.hf3)
            closeButton = this.findViewById(R.id.o1c)
            payButton = this.findViewById(R.id.ht5)
            this.findViewById<ConstraintLayout>(R.id.dnd)
            this.findViewById<TextView>(R.id.hkw)
            this.findViewById<ImageView>(R.id.o1t)
            priceLabel = this.findViewById(R.id.hg9)
            couponLabel = this.findViewById(R.id.hnm)
        }
        super.initViews()

        AnalyticsTracker.sendEvent(
            page = StringDecoder.decode("podwyiwan_"),
            eventId = StringDecoder.decode("poysn_woai_wwhd"),
            eventScene = scene.name,
            sessionId = sessionId,
            giftType = StringDecoder.decode("tnyeocpi_"),
            pageTag = StringDecoder.decode("sieeng_ugdaevp_e"),
            extraMap = ViewAndNetUtil.buildJson {
                // The link id is added to the event's JSON only when it is non-empty, so an empty
                // id leaves the extra object empty.
                if (extraInfo.directPayLinkId.isNotEmpty()) {
                    addProperty(
                        StringDecoder.decode("daipd_ekl_tynriic_"),
                        extraInfo.directPayLinkId
                    )
                }
            }
        )


        // Paints the coins label with a gradient built from the two colour resources.
        ViewUtils.applyGradient(coinsLabel, R.color.cy9, R.color.ckc)
        // 倒计时
        Countdowns.collectTicks(
            count = 120,
            scope = lifecycle.coroutineScope,
            onTick = { sec ->
                if (sec <= 0) {
                    // Reaching zero closes the dialog through the same path as the close button,
                    // so the close event is logged and a PayActivity host finishes too.
                    closeDialog()
                } else {
                    // In the last 60 seconds the label switches to a larger, bold, coloured style
                    // with an icon; the textSize check skips restyling once the size already reads
                    // 18.
                    if (sec <= 60) {
                        if (countdownView.textSize != 18f) {
                            countdownView.textSize = 18f
                            countdownView.typeface = Typeface.DEFAULT_BOLD
                            countdownView.setTextColor(AppResources.getColor(R.color.f89))
                            countdownView.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.lem,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // Every tick above zero updates the text. The ticks run in
                    // lifecycle.coroutineScope, which stops them when the dialog's lifecycle is
                    // destroyed.
                    countdownView.text = ViewAndNetUtil.formatSeconds(sec)
                }
            }
        )
        // Each listener holds both the view and the dialog, so it can disable its own view and
        // call back into the dialog.
        closeButton.setOnClickListener(CloseClickListener(closeButton, this))
        payButton.setOnClickListener(PayClickListener(payButton, this))

    }

    /**
     * When a coupon is present, its id goes into the request tag; without one, the tag is left as
     * it was.
     */
    override fun onConfigurePayment(
        e: RequestParams
    ) {
        extraInfo.couponInfo?.let {
            e.tag = it.couponId
        }
    }

    override fun onProductsLoaded(
        data: CoinProductsData,
        fromCache: Boolean
    ) {
        AnalyticsTracker.sendEvent(
            page = StringDecoder.decode("podwyiwan_"),
            eventId = StringDecoder.decode("poc_rc_upyudws_andoitw"),
            eventScene = scene.name,
            sessionId = sessionId,
            giftType = StringDecoder.decode("tnyeocpi_"),
            pageTag = StringDecoder.decode("sieeng_ugdaevp_e"),
            errCode = firstLoad.toString(),
            currency = data.payMethod()
        )
        firstLoad = false
        coinProducts = data
        // If no product passes sevenPayGuide(), the coin and price labels keep their layout text.
        val product = data.coinProducts.firstOrNull {
            it.sevenPayGuide()
        }
        product?.let { product0 ->
            coinsLabel.text =
                AppResources.getFormattedString(R.string.j3z, product0.displayCoins)
            priceLabel.text = product0.formatPriceText()
            // The coupon label is changed only when coupon info exists. For example, a product
            // with cfRate 0.2 and a non-empty couponId shows the discounted price, while a cfRate
            // of 0 hides the label.
            if (extraInfo.couponInfo != null) {
                if (product0.cfRate > 0f && product0.couponId.isNotEmpty()) {
                    ViewUtils.show(couponLabel)
                    val span = SpanText.builder()
                    span.append(product0.discountFormatPrice(product0.cfRate))
                    span.flush()
                    span.create()
                    couponLabel.text = span.spannable
                } else {
                    ViewUtils.hide(couponLabel)
                }
            }
        }
    }

    override fun getPageName(): String =
        StringDecoder.decode("sieeng_ugdaevp_e")



    /**
     * Any ProductFreshEvent delivered on the main thread closes this dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductFresh(event: ProductFreshEvent) {
        closeDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, back presses and taps outside do not dismiss the dialog; it
        // closes only through closeDialog or direct dismiss calls.
        setCancelable(false)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Set before the super call, so whatever the base class does in onViewCreated already sees
        // LiveGiftBag, replacing any scene assigned earlier.
        scene = EventScene.LiveGiftBag
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // 设置透明背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // In group rooms the dim behind the dialog is removed, so the room stays fully visible.
        if (RoomStateUtils.isGroupRoom()) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * The dialog is dismissed before the close event is sent, and the event is sent on every path
     * that reaches here, including a successful pay tap.
     */
    fun closeDialog() {
        dismissAllowingStateLoss()
        AnalyticsTracker.sendEvent(
            page = StringDecoder.decode("podwyiwan_"),
            eventId = StringDecoder.decode("poa_wscdnwo_ylie"),
            eventScene = scene.name,
            sessionId = sessionId,
            giftType = StringDecoder.decode("tnyeocpi_"),
            pageTag = StringDecoder.decode("sieeng_ugdaevp_e")
        )
        // Only a PayActivity host is finished along with the dialog; other hosts stay open.
        if ( (this.activity as? PayActivity) != null ){
            activity?.finish()
        }
    }
    class CloseClickListener(
        private val view: ImageView,
        private val dialog: NotEnoughCoinsDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The view stays unclickable until the runnable posted below restores it 600 ms later.
            view.isClickable = false
            dialog.closeDialog()
            view.postDelayed(
                CloseReenableRunnable(view),
                600L
            )
        }

        class CloseReenableRunnable(
            private val view: View
        ) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    class PayClickListener(
        private val view: TextView,
        private val dialog: NotEnoughCoinsDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            view.isClickable = false
            AnalyticsTracker.sendEvent(
                page = StringDecoder.decode("podwyiwan_"),
                eventId = StringDecoder.decode("poa_wccdnwi_ylik"),
                eventScene = dialog.scene.name,
                sessionId = dialog.sessionId,
                giftType = StringDecoder.decode("tnyeocpi_"),
                pageTag = StringDecoder.decode("sieeng_ugdaevp_e")
            )

            // The product is chosen from the full list at tap time, not taken from the one shown
            // in onProductsLoaded, and it is null when no products have loaded.
            val selected = dialog.coinProducts?.coinProducts?.let {
                ListJoiner.selectProduct(it)
            }

            if (selected == null) {
                Logger.instance.e(TAG, StringDecoder.decode("ot yiPlaktlfCnciuBaon"))
                ToastHelper.showToast(R.string.qxy)
                AnalyticsTracker.sendEvent(
                    page = StringDecoder.decode("podwyiwan_"),
                    eventId = StringDecoder.decode("po__lr_ocykdwrranciiew"),
                    eventScene = dialog.scene.name,
                    sessionId = dialog.sessionId,
                    extraMap = StringDecoder.decode("eolrluoncp_d_rrtru"),
                    giftType = StringDecoder.decode("tnyeocpi_"),
                    pageTag = StringDecoder.decode("sieeng_ugdaevp_e")
                )
            } else {
                dialog.requireContext().refreshUserInfo()
                // Only the server banner scene updates SessionConfig before the payment starts.
                if (dialog.scene == EventScene.NotEnoughGemsBannerByServer) {
                    SessionConfig.update(StringDecoder.decode("callend"))
                }
                // The selection is stored on the dialog before the payment parameters are built
                // from it.
                dialog.selectedProduct = selected
                val productId = dialog.selectedProduct?.productId ?: StringDecoder.decode("")
                val paySource = dialog.scene
                // With no coupon the id falls back to the decoded default, the same fallback used
                // for productId.
                val couponId = dialog.extraInfo.couponInfo?.couponId ?: StringDecoder.decode("")
                dialog.viewModel.startPayment(
                    dialog.requireContext(),
                    PaymentParamModel(
                        payTagId = dialog.sessionId,
                        productId = productId,
                        couponId = couponId,
                        productsData = dialog.coinProducts!!,
                        payScene = paySource,
                        wType = StringDecoder.decode("sieeng_ugdaevp_e"),
                    )
                )
                dialog.closeDialog()
            }
            // The re-enable runnable is posted in both branches, so a failed tap also restores the
            // button after 600 ms.
            view.postDelayed(
                PayReenableRunnable(view),
                600L
            )
        }

        class PayReenableRunnable(
            private val view: View
        ) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

}
