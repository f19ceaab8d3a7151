/*
 * Shows a recharge sheet for one coin or VIP product, lets the user pick a pay method, creates an
 * order through the view model and passes the returned order to a payment handler before showing a
 * result fragment. initView reads the PaymentParamModel argument, picks selectedProduct and fills
 * the coin, price and VIP views. initData builds and filters the method list and adapters, and
 * initListener wires the pay button to validation and order creation. The orderInfo observer sends
 * each new order either to a coroutine for the "gp" type or to an SDK handler through startPay.
 * Every success, error, browser-return and web-pay-event path ends in showPayResult. initData and
 * initListener read payParam and selectedProduct, which only initView assigns, so initView must
 * run first.
 */
package app.payment.ui

import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder as aoG
import app.analytics4.EventBuilder as TrackEvent
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.game.web.SuperWinActivity.Launcher as WebActivity
import app.event2.BindEventBus
import app.event2.EventPoster
import app.navigation.Presenter as PayCallback
import collectionutils.ListUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.prirerex.lite.vibe.app.internal.controller.PayParam
import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayMethod
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import app.support.TaskRunnable as IndexedRunnable
import app.support.TextBuilders
import app.state.AppState
import app.core4.Logger
import app.core4.UserConfigProvider as PayConfig
import app.core4.ToastHelper as Toaster
import device.ScreenInfo
import payevents.WebPayEvent
import app.image5.ImageLoader
import json.JsonParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialogs.DialogHelper as LoadingDialogs
import logging.ErrorLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapters.GoLiveEvent
import app.contacts.list.PayMethodAdapter
import app.contacts.list.TraderAdapter
import app.upload4.PurchaseViewModel as PayViewModel
import payment.PaymentService as PayHandler
import init.ContextInitializer as PayPlugin
import payment.ProductInfo as PayTrackInfo
import app.sdk.SdkController as PayHandlerBuilder
import app.util7.PayRepository as RechargeManager
import app.payment.ui.TraderListHandler as RechargeCallback
import app.payment.ui.PromptCoroutine as PayStartTask
import app.payment.ui.PaymentOrderCoroutine as GpPayTask
import app.payment.ui.ErrorReportPayload as InvalidAccountMessage
import app.payment.ui.ElapsedTimePayload as OrderIntervalMessage
import json.buildJson
import app.core4.AppResources as StringRes
import log.api.Analytics.Reporter
import app.selnorel.PayDialogFragment as PayResultFragment
import retain.RetainDialog as RetainDialogs
import app.flow.AppScope
import service.Services
import span.SpanText
import app.message2.AnalyticsTracker as Stat
import strings.StringConcat as Messages
import util.MainThread
import app.livecall.DebugFieldFormatter as MessageLogger
import app.dispatch2.ImageCaptureUtils
import app.ui14.RtlDialog as BaseDialog
import base.BaseDialogFragment
import app.billing7.PayManager
import app.dispatch2.ActivityHost
import util.ActivityUtils
import app.dialog.internal.ViewUtils
import viewext.ViewExt
import webpay.WebPayPresenter as WebPayHandler
import StringDecoder.StringDecoder

@BindEventBus
class PaymentDialog : BaseDialogFragment(), PayCallback {
    lateinit var coinsContainer: LinearLayout
    lateinit var extraGiveText: TextView
    lateinit var productList: RecyclerView
    lateinit var bottomLayout: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var iapButton: TextView
    lateinit var coinsTextTitle: TextView
    lateinit var hyhText: LinearLayout
    lateinit var tvDesc: View
    lateinit var icon: ImageView
    lateinit var coinsText: TextView
    /**
     * Bound to R.id.tv_discount, not R.id.tvEmpty. updatePrice shows the struck-through coupon
     * price here, and the custom-coins path in initView hides it.
     */
    lateinit var tvEmpty: TextView
    lateinit var tvCoupon: TextView
    /**
     * Wall-clock ms taken just before an order is created. The failure, error and result tracking
     * report System.currentTimeMillis() minus this value, so it stays 0 when no order was started
     * here.
     */
    var payStartTime = 0L
    /**
     * Set only just before the system browser is opened for web pay. onResume clears it and shows
     * the result page, so the user sees the result after coming back from the external browser.
     */
    var hasReturnedFromPay = false
    var timeOut = 0L
    /**
     * Picked in initView: the coin product whose productId matches payParam.productId, otherwise
     * the first coin product, otherwise an empty Product() when the list is empty.
     */
    lateinit var selectedProduct: Product
    /**
     * Assigned in the orderInfo observer from the SDK builder for non-"gp" orders. startPay checks
     * whether it is a WebPayHandler to choose the web path, and the cancel, activity-result and
     * close paths forward to it when it is non-null.
     */
    var paymentListener: PayHandler? = null
    /**
     * The retention dialog opened by onCloseClick. While it is showing, further close taps return
     * early, so the same dialog is never opened twice.
     */
    var confirmDialog: BaseDialog? = null
    /**
     * Created in initView only when the fragment has an activity. It is shown when an order is
     * created and dismissed by the order observers, onPayFailed, onPayError and closePage.
     */
    lateinit var loadingDialog: BaseDialog
    /**
     * Lists traders in productList. showPayMethods sizes bottomLayout from its trader count, and a
     * "go_live" action from it dismisses the sheet.
     */
    var traderAdapter: TraderAdapter? = null
    lateinit var payParam: PaymentParamModel
    /**
     * Holds the visible pay methods and the selected index. The pay button, updatePrice and the
     * orderInfo observer all read the current selection from it, and it stays null when initData
     * had no context.
     */
    internal var payMethodAdapter: PayMethodAdapter? = null
    lateinit var emptyView: TextView
    lateinit var payAreaLayout: FrameLayout
    lateinit var payMethodList: RecyclerView
    /**
     * Debounce window in ms that BackKeyListener compares against hideStartTime.
     */
    @JvmField
    val DELAY_MILLIS = 2000
    /** When BackKeyListener last acted on Back (elapsedRealtime; 0 until then), for its DELAY_MILLIS debounce. */
    @JvmField
    var hideStartTime: Long = 0L
    /**
     * Source of orderInfo and orderError, which initListener observes. Order creation, the
     * order-interval check and the SKU lookup used for the analytics events also go through it.
     */
    val viewModel: PayViewModel by viewModels()
    /**
     * Tracking fields sent with every Stat.track call. initView rebuilds it from payParam's tag
     * id, wType and productId, and the orderInfo observer writes the latest order id into it.
     */
    var payMethodViewModel: PayTrackInfo = PayTrackInfo(null, null, null, 31)

    /**
     * The card type the half-screen relaunch (TaskRunnable id 6) hands on as PayExtraInfo.cardType.
     * Nothing in the tree sets it, so it stays null (no card type: the plain recharge).
     */
    @JvmField
    val trackingParams = TrackingParams()

    /** Holder of [trackingParams]' value. */
    class TrackingParams {
        @JvmField
        var value: String? = null
    }

    /**
     * Layout inflated by BaseDialogFragment; every view id looked up in initView belongs to it.
     */
    override fun getLayoutId(): Int = R.layout.dialog_payment

    /**
     * Binds the views, sizes the pay area, reads the payment argument, chooses selectedProduct and
     * fills the title, price and VIP card views. When the trader option applies it also starts
     * loading trader data and reports an event carrying SKU availability.
     */
    override fun initView() {
        // All lateinit views are bound only inside this block, so rootView must be non-null here.
        // Otherwise the later lateinit reads throw.
        rootView?.let { root ->
            emptyView = root.findViewById(R.id.tvEmpty)
            coinsContainer = root.findViewById(R.id.layout_coins)
            payAreaLayout = root.findViewById(R.id.layout_pay_area)
            payMethodList = root.findViewById(R.id.rv_pay_method)
            productList = root.findViewById(R.id.rv_product)
            contentLayout = root.findViewById(R.id.layout_content)
            extraGiveText = root.findViewById(R.id.tv_extra_give)
            bottomLayout = root.findViewById(R.id.layout_bottom)
            iapButton = root.findViewById(R.id.tv_iap)
            tvDesc = root.findViewById(R.id.tv_desc)
            coinsTextTitle = root.findViewById(R.id.tv_coins_title)
            hyhText = root.findViewById(R.id.layout_hyh)
            icon = root.findViewById(R.id.iv_icon)
            tvCoupon = root.findViewById(R.id.tv_coupon)
            coinsText = root.findViewById(R.id.tv_coins)
            tvEmpty = root.findViewById(R.id.tv_discount)
            val emptyText: TextView = root.findViewById(R.id.tv_empty_text)
        }

        // Shrink the pay area to the real window height once the dialog is laid out
        lifecycle.coroutineScope.launch {
            // The synchronous setSize below runs first and fills the whole screen. About 100 ms
            // later this coroutine trims the height to the laid-out decor view, but only when that
            // height is positive and smaller. For example, a 1800 px decor on a 2000 px screen
            // gives a 1800 px pay area. lifecycle.coroutineScope cancels the coroutine if the
            // lifecycle is destroyed first.
            delay(100L)
            val height = dialog?.window?.decorView?.height ?: 0
            if (height > 0 && height < ScreenInfo.height) {
                ViewExt.setSize(payAreaLayout, ScreenInfo.width, height)
            }
        }
        ViewExt.setSize(payAreaLayout, ScreenInfo.width, ScreenInfo.height)

        activity?.let {
            loadingDialog = LoadingDialogs.createLoadingDialog(it)
        }

        // The argument is required: a missing or differently typed value makes this non-null cast
        // throw, and everything after it relies on payParam.
        payParam = arguments?.getSerializable(StringDecoder.decode("kme_rayap")) as PaymentParamModel
        // Replaces the placeholder tracking info with the values from this payment's parameters.
        payMethodViewModel = PayTrackInfo(payParam.payTagId, payParam.wType, payParam.productId, 24)

        val coinProducts = payParam.productsData.coinProducts
        selectedProduct = coinProducts.firstOrNull { it.productId == payParam.productId }
            ?: if (coinProducts.isEmpty()) Product() else coinProducts[0]

        // A custom coin amount overrides the product display: the title shows the raw count, the
        // price comes from getCustomCoinsPrice, and the discount line is hidden.
        if (payParam.customCoins > 0) {
            coinsTextTitle.text = payParam.customCoins.toString()
            coinsText.text = getCustomCoinsPrice()
            ViewExt.gone(tvEmpty)
        } else {
            // With a pay activity active, the title depends on the configured mode. Mode 2 shows
            // display plus extra coins (for example 100 + 20 gives "120"). Mode 3 shows
            // splitCoinsX, or displayCoins when splitCoinsX is 0 or less. Any other mode shows
            // displayCoins. initData shows or hides extraGiveText under the same modes.
            val coins = if (payParam.payActType > 0) {
                when (PayConfig.payActMode()) {
                    2 -> (selectedProduct.extraGiveCoins + selectedProduct.displayCoins).toString()
                    3 -> {
                        val splitCoinsX = if (selectedProduct.splitCoinsX > 0) {
                            selectedProduct.splitCoinsX
                        } else {
                            selectedProduct.displayCoins
                        }
                        splitCoinsX.toString()
                    }
                    else -> selectedProduct.displayCoins.toString()
                }
            } else {
                selectedProduct.displayCoins.toString()
            }
            coinsTextTitle.text = coins
        }

        // VIP products replace the coin title with the card row. The card type chooses the name
        // string and the card icon, and unmatched types use the default pair.
        if (payParam.productType == "type_vip") {
            ViewUtils.setVisible(coinsTextTitle, false)
            ViewUtils.setVisible(hyhText, true)
            when (selectedProduct.cardType) {
                StringDecoder.decode("n_csyu_rdkw_weeraeel") -> {
                    tvCoupon.text = StringRes.get(R.string.vip_card_name_secondary)
                    ImageLoader.load(icon.context, icon, R.mipmap.ic_vip_card_secondary, 0, 52)
                }
                StringDecoder.decode("loa_cmdhru_yrutnxly") -> {
                    tvCoupon.text = StringRes.get(R.string.vip_card_name_primary)
                    ImageLoader.load(icon.context, icon, R.mipmap.ic_vip_card_primary, 0, 52)
                }
                StringDecoder.decode("snrodheclm_t_puyra") -> {
                    tvCoupon.text = StringRes.get(R.string.vip_card_name_primary)
                    ImageLoader.load(icon.context, icon, R.mipmap.ic_vip_card_tertiary, 0, 52)
                }
                else -> {
                    tvCoupon.text = StringRes.get(R.string.vip_card_name_default)
                    ImageLoader.load(icon.context, icon, R.mipmap.ic_vip_card_default, 0, 52)
                }
            }
        }

        // Trader data is loaded here with false as the second argument, while the coin container's
        // click handler passes true. Results go back through RechargeCallback, which holds this
        // dialog.
        if (isTraderAvailable()) {
            activity?.let { act ->
                RechargeManager.loadTraderModel(act, false, payParam.findDisplayCoins(), RechargeCallback(this))
            }
            Stat.trackAction(StringDecoder.decode("shwo"), StringDecoder.decode("reeelsrl"))
        }

        // Reports whether the pay SDK was ready and whether the view model's SKU repository has a
        // SKU for these products. The pay button sends the same event shape with a different first
        // key.
        val event = TrackEvent(StringDecoder.decode("aaiky_npstc_ou"))
        val key = ImageCaptureUtils.putAndGetLocalized("oepnapeg_", event, StringDecoder.decode("soinbcaut_"), "has_sku")
        val nextKey = TextBuilders.logWithFlag(PayManager.sdkReady, event, key, "hsgap_")
        event.put(nextKey, viewModel.skuRepository().hasSku(payParam.productsData).toString())
        Reporter.report(event, false, 3)
    }

    /**
     * Payment-cancel callback from the handler. It shows the cancel toast, dismisses loading,
     * tracks the elapsed time since payStartTime and lets the handler react through notifyCancel
     * with the host activity.
     */
    override fun onPayFailed() {
        Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("peclyacan "))
        Toaster.showRes(R.string.pay_cancel_tip)
        loadingDialog.dismiss()
        Stat.track(
            StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_cgnelypaace_apy_a"), payParam.payScene.name,
            selectedProduct.fromCache.toString(), null, null,
            (System.currentTimeMillis() - payStartTime).toString(), null, payMethodViewModel.productId,
            payParam.productType, selectedProduct.originPayAmount, selectedProduct.shortPayAmount,
            payMethodViewModel.payTagId, null, null, payMethodViewModel.wType, null, null, null, null, null, null,
            null, null, 16736432
        )
        activity?.let { paymentListener?.notifyCancel(it as ActivityHost) }
    }

    /**
     * Price label for custom coin amounts: the rupee sign plus ceil(coins × 2.469 / 100). For
     * example, 1000 coins gives 24.69, which rounds up to "₹25".
     */
    fun getCustomCoinsPrice(): String {
        return StringBuilder("\u20b9").append(Math.ceil(payParam.customCoins * 2.469 / 100).toInt()).toString()
    }

    /**
     * Tears down the sheet: both dialogs close, and the handler's listener is removed from the
     * host. A HalfPaymentActivity host is finished; otherwise the tagged fragment is removed from
     * the activity's fragment manager. onDestroy calls it inside a try.
     */
    fun closePage() {
        loadingDialog.dismiss()
        confirmDialog?.dismiss()
        activity?.let { paymentListener?.removeListener(it as ActivityHost) }
        if (activity is HalfPaymentActivity) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.let { fragmentManager ->
                val transaction = fragmentManager.beginTransaction()
                val fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("hmpfl_ytnaae"))
                if (fragment != null) {
                    transaction.remove(fragment)
                    Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("remr o yeetsvod"))
                }
                // The commit runs even when no tagged fragment was found. The state-loss variant
                // lets it run after the host has saved its state, which can happen when this is
                // reached from onDestroy.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Tracks the result and opens the result fragment with a PayParam built from the order id, the
     * displayed price and the tracking fields. The price follows startPay's rule: the custom-coin
     * price when customCoins is positive, the product's formatted price otherwise.
     */
    fun showPayResult(orderId: String) {
        Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("da=y-s,ptlqyeRaup") + orderId)
        val price = if (payParam.customCoins > 0) getCustomCoinsPrice() else selectedProduct.formatPriceText()
        val productId = selectedProduct.productId ?: StringDecoder.decode("")
        val param = PayParam(
            orderId, price, productId, payParam.payScene,
            selectedProduct.originPayAmount, selectedProduct.shortPayAmount,
            payParam.targetUid, payParam.productType,
            payMethodViewModel.payTagId, payMethodViewModel.wType
        )
        Stat.track(
            StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_ugsetypaerl_apy_a"), payParam.payScene.name,
            selectedProduct.fromCache.toString(), payParam.targetUid, orderId,
            (System.currentTimeMillis() - payStartTime).toString(), null, payMethodViewModel.productId,
            payParam.productType, null, null, payMethodViewModel.payTagId, null, null, payMethodViewModel.wType,
            null, null, null, null, null, null, null, null, 16739456
        )

        // Any earlier result fragment under the same tag is removed in the same transaction.
        // Repeated calls, such as onPayError followed by onResume, therefore leave one result
        // fragment.
        val fragmentTag = StringDecoder.decode("PttFyguRneasareml")
        val transaction = childFragmentManager.beginTransaction()
        val oldFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (oldFragment != null) {
            transaction.remove(oldFragment)
            Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("helmtt s yanesarpu"))
        }
        val fragment: Fragment = PayResultFragment()
        val args = Bundle()
        args.putParcelable(StringDecoder.decode("kppearm__yyaa"), param)
        fragment.arguments = args
        // Added without a container id, so the fragment attaches to no view of this layout.
        transaction.add(fragment, fragmentTag)
        Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("smuasytt herlwneo p"))
        transaction.commitAllowingStateLoss()
    }

    /**
     * The trader option needs both the config switch and a coin product, so VIP payments never
     * offer it. payParam must already be set.
     */
    fun isTraderAvailable(): Boolean {
        return PayConfig.isTraderEnabled() && payParam.productType == "type_coin"
    }

    /**
     * Close handling in priority order. If the trader panel is open, it returns to the method
     * list. A direct pay posts the relaunch task and dismisses. If a retention dialog is already
     * showing, it does nothing. Otherwise it shows a coupon dialog when one applies, or else the
     * retention dialog.
     */
    fun onCloseClick() {
        if (ViewUtils.isVisible(bottomLayout)) {
            showPayMethods(true)
            timeOut = 0L
            return
        }
        if (payParam.directPay) {
            // The relaunch task is posted 50 ms later on the main handler, so it runs after the
            // dismiss below has been issued.
            MainThread.handler.postDelayed(IndexedRunnable(this, 6), 50L)
            dismissAllowingStateLoss()
            Stat.track(
                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p__scgaeoyalpe"), payParam.payScene.name,
                selectedProduct.fromCache.toString(), payParam.targetUid, null, null, null,
                payMethodViewModel.productId, payParam.productType, null, null, payMethodViewModel.payTagId, null,
                null, payMethodViewModel.wType, null, null, null, null, null, null, null, null, 16739552
            )
            return
        }
        val currentDialog = confirmDialog
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }
        val hostActivity = activity
        if (hostActivity != null) {
            // The coupon dialog is used only outside FakeVideoCall, for a product with a non-empty
            // couponId, and only when coupon info is available. If any of these is missing, the
            // code falls through to the retention dialog.
            if (payParam.payScene != EventScene.FakeVideoCall && selectedProduct.couponId.length > 0) {
                // Closing from the coupon dialog goes through dismissWithTrack, which logs the
                // same close event as a direct-pay close.
                val callback = { dismissWithTrack(this) }
                val couponInfo = LanguageAdapter.getCouponInfo()
                if (couponInfo != null) {
                    LanguageAdapter.showCouponDialog(hostActivity, couponInfo, true, callback)
                    return
                }
            }
            confirmDialog = RetainDialogs.show(hostActivity, payMethodViewModel, RetentionCallback(this))
        }
    }

    /**
     * Refreshes the price text for the selected method; custom-coin payments keep the price set in
     * initView. payType is null with no adapter, and "" when nothing is selected or the method has
     * no type.
     */
    fun updatePrice() {
        if (payParam.customCoins > 0) return
        val adapter = payMethodAdapter
        val payType: String? = if (adapter != null) {
            val method = ListUtils.getOrNull(adapter.selectedIndex, adapter.payMethods) as PayMethod?
            if (method != null) method.type ?: StringDecoder.decode("") else StringDecoder.decode("")
        } else {
            null
        }
        // UPI shows the unit symbol followed by shortPayAmount: a symbol "$" and amount 99 give
        // "$99". Every other method uses the product's formatted price.
        if (payType == "upi") {
            coinsText.text = StringBuilder().append(selectedProduct.unitSymbol)
                .append(selectedProduct.shortPayAmount).toString()
        } else {
            coinsText.text = selectedProduct.formatPriceText()
        }
        // The struck-through discount price appears only when both the payment parameters and the
        // product carry a coupon id. It is computed at the product's cfRate, and in every other
        // case the line is hidden.
        if (payParam.couponId.length > 0 && selectedProduct.couponId.length > 0) {
            ViewExt.visible(tvEmpty)
            val builder = SpanText.builder()
            builder.append(selectedProduct.discountFormatPrice(selectedProduct.cfRate))
            builder.strike()
            builder.create()
            tvEmpty.text = builder.text
            return
        }
        ViewExt.gone(tvEmpty)
    }

    /**
     * Routes a created order. The web path needs both a WebPayHandler listener and a non-empty
     * jumpUrl. There, jumpBrowser "system" opens the URL in an external app, and any other value
     * opens the in-app web activity. Everything else goes to the handler's startOrder.
     */
    fun startPay(info: ServiceOrderInfo) {
        val isWebPay = paymentListener is WebPayHandler
        if (isWebPay && !TextUtils.isEmpty(info.jumpUrl)) {
            Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("sbttapyrewa  "))
            Logger.d(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("juplrm=U") + info.jumpUrl)
            Stat.track(
                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_aapeyegpw_y_ab"), payParam.payScene.name,
                selectedProduct.fromCache.toString(), payParam.targetUid, info.mOderId ?: StringDecoder.decode(""), null,
                info.payValue, payMethodViewModel.productId, payParam.productType, selectedProduct.originPayAmount,
                selectedProduct.shortPayAmount, payMethodViewModel.payTagId, null, null, payMethodViewModel.wType,
                info.payType, null, null, null, null, null, null, null, 16670784
            )
            if (info.jumpBrowser == "system") {
                try {
                    // Set before startActivity so that onResume shows the result page once the
                    // user comes back. If no activity can handle the intent, the catch only logs
                    // and tracks the error.
                    hasReturnedFromPay = true
                    startActivity(
                        Intent(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"), Uri.parse(info.jumpUrl ?: StringDecoder.decode("")))
                    )
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("s arar rtPretoy") + e)
                    Stat.track(
                        StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oera_rygapeya_pr"), payParam.payScene.name,
                        selectedProduct.fromCache.toString(), null, null, StringDecoder.decode("juplrm=U") + info.jumpUrl, null,
                        payMethodViewModel.productId, payParam.productType, selectedProduct.originPayAmount,
                        selectedProduct.shortPayAmount, payMethodViewModel.payTagId, null, null,
                        payMethodViewModel.wType, null, null, null, null, null, null, null, null, 16736432
                    )
                }
            } else {
                // The in-app web page is launched only while the fragment has a host activity;
                // without one, the order is only logged and tracked.
                val hostActivity = activity
                if (hostActivity != null) {
                    Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("sbttapyrewa  "))
                    WebActivity.start(
                        hostActivity, info.jumpUrl ?: StringDecoder.decode(""), false, StringDecoder.decode("web_pay"),
                        payMethodViewModel.payTagId, payMethodViewModel.wType, 4
                    )
                }
            }
        } else {
            Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("sr raterestv"))
            Stat.track(
                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_vgrerypaese_apy_a"), payParam.payScene.name,
                selectedProduct.fromCache.toString(), payParam.targetUid, info.mOderId ?: StringDecoder.decode(""), null,
                info.payValue, payMethodViewModel.productId, payParam.productType, selectedProduct.originPayAmount,
                selectedProduct.shortPayAmount, payMethodViewModel.payTagId, null, null, payMethodViewModel.wType,
                info.payType, null, null, null, null, null, null, null, 16670784
            )
            // With no listener, the order is tracked but no payment starts. The coin count mirrors
            // the price rule: customCoins when positive, otherwise displayCoins.
            val handler = paymentListener
            if (handler != null) {
                val productId = selectedProduct.productId ?: StringDecoder.decode("")
                val price = if (payParam.customCoins > 0) getCustomCoinsPrice() else selectedProduct.formatPriceText()
                val coins = if (payParam.customCoins > 0) {
                    payParam.customCoins.toString()
                } else {
                    selectedProduct.displayCoins.toString()
                }
                handler.startOrder(
                    info, productId, price, coins,
                    if (payParam.productType != "type_vip") 1 else 0,
                    payMethodViewModel
                )
            }
        }
    }

    /**
     * show=true shows the method list and pay button and hides the trader panel; show=false does
     * the opposite. When hiding the methods with traders loaded, the panel height comes from 45%
     * of the screen, or from dp2px(traders × 100) when any traders exist. That value is capped at
     * the one computed from 50% of the screen. For example, 3 traders pass dp2px(300), which is
     * used unless it exceeds the cap.
     */
    fun showPayMethods(show: Boolean) {
        ViewUtils.setVisible(payMethodList, show)
        ViewUtils.setVisible(bottomLayout, !show)
        ViewUtils.setVisible(iapButton, show)
        val adapter = traderAdapter
        if (adapter != null && !show) {
            val maxHeight = aoG.Ui(ScreenInfo.height * 0.5f)
            var height = aoG.Ui(ScreenInfo.height * 0.45f)
            val traders = adapter.traders
            if (traders.isNotEmpty()) {
                height = aoG.Ui(ViewUtils.dp2px(traders.size * 100))
                Stat.trackTraders(StringDecoder.decode("shwo"), null, null, 14)
                // The IM tracking is sent once per call when at least one trader has showIm set.
                if (traders.any { it.showIm }) {
                    Stat.trackIm(StringDecoder.decode("shwo"))
                }
            }
            ViewExt.setHeight(if (height <= maxHeight) height else maxHeight, bottomLayout)
        }
    }

    /**
     * Payment-error callback. It tracks the failure with the elapsed time and shows the result
     * page when an order id is known; with no order in the view model, only the tracking happens.
     */
    override fun onPayError() {
        Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("pra rryoe"))
        loadingDialog.dismiss()
        Stat.track(
            StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oera_rygapeya_pr"), payParam.payScene.name,
            selectedProduct.fromCache.toString(), null, null,
            (System.currentTimeMillis() - payStartTime).toString(), null, payMethodViewModel.productId,
            payParam.productType, selectedProduct.originPayAmount, selectedProduct.shortPayAmount,
            payMethodViewModel.payTagId, null, null, payMethodViewModel.wType, null, null, null, null, null, null,
            null, null, 16736432
        )
        viewModel.orderInfo.value?.mOderId?.let { showPayResult(it) }
    }

    /**
     * Logs and tracks the activity result, then passes it to the payment handler, which is what
     * completes SDK flows that return through an activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            StringDecoder.decode("hmpfl_ytnaae"),
            Messages.join("alstrduCso ceeertu=eq t", StringBuilder(), requestCode, ",olseuC=etrd", resultCode)
        )
        Stat.track(
            StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_ugsettpaerl_cay_a"), payParam.payScene.name,
            selectedProduct.fromCache.toString(), null, null, null, null, payMethodViewModel.productId,
            payParam.productType, null, null, payMethodViewModel.payTagId, null, null, payMethodViewModel.wType,
            null, null, null, null, null, null, null, null, 16739568
        )
        paymentListener?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Transparent window background (colour 0) and MATCH_PARENT width and height (-1), so the
     * layout's own pay area fills the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(-1, -1)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because DialogFragment creates it before the view. Back
        // key presses go to BackKeyListener, which uses hideStartTime and DELAY_MILLIS.
        dialog?.setOnKeyListener(BackKeyListener(this))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * closePage runs on every destroy. The catch covers cases such as loadingDialog never being
     * assigned because initView ran without an activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            closePage()
        } catch (e: Exception) {
            ErrorLogger.log("oynesrror oeDrt=", StringBuilder(), e, Logger, StringDecoder.decode("hmpfl_ytnaae"))
        }
    }

    /**
     * Consumes the flag set before opening the system browser and shows the result for the latest
     * order id, or an empty id when none was received.
     */
    override fun onResume() {
        super.onResume()
        if (hasReturnedFromPay) {
            Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("seebse tmuymr esw"))
            hasReturnedFromPay = false
            val info = viewModel.orderInfo.value
            showPayResult(info?.mOderId ?: StringDecoder.decode(""))
        }
    }

    override fun onPayReady(orderId: String) {
        showPayResult(orderId)
    }

    /**
     * Builds the method list from the server's methods and appends the trader entry when trader
     * payment applies. It then keeps only low-pay methods for low-pay products and drops "gp" when
     * the product cannot use it. The trader entry is added before both filters, so the low-pay
     * filter can remove it.
     */
    override fun initData() {
        val productsData = payParam.productsData
        var payMethods = ArrayList<PayMethod>()
        productsData.payTypeDetail?.payMethods?.let { payMethods.addAll(it) }

        if (isTraderAvailable()) {
            payMethods.add(PayMethod(name = StringDecoder.decode("Reeelsrl"), type = StringDecoder.decode("taerrd")))
        }

        if (selectedProduct.isLowPayType()) {
            val filtered = ArrayList<PayMethod>()
            for (method in payMethods) {
                if (PayConfig.isLowPayMethod(method)) filtered.add(method)
            }
            payMethods = filtered
        }

        if (selectedProduct.gpUnUsable) {
            val filtered = ArrayList<PayMethod>()
            for (method in payMethods) {
                if (method.type != "gp") filtered.add(method)
            }
            payMethods = filtered
        }

        // With no context, neither adapter is created: payMethodAdapter stays null and the pay
        // button only re-enables itself.
        context?.let { ctx ->
            val adapter = PayMethodAdapter(ctx, payMethods) {
                iapButton.setBackgroundResource(R.drawable.bg_iap_button)
                updatePrice()
                payMethodAdapter?.notifyDataSetChanged()
            }
            payMethodAdapter = adapter
            payMethodList.adapter = adapter
            // An empty method list skips the first price refresh, leaving coinsText as initView
            // set it.
            if (payMethods.isNotEmpty()) {
                updatePrice()
            }
            // A "go_live" action from a trader closes the sheet and broadcasts GoLiveEvent; other
            // actions are ignored here.
            traderAdapter = TraderAdapter(ctx) { action ->
                if (action == "go_live") {
                    dismissAllowingStateLoss()
                    EventPoster.post(GoLiveEvent())
                }
            }
        }

        traderAdapter?.let { productList.adapter = it }

        val payMethodName = productsData.payMethod()
        var extra = StringDecoder.decode("")
        // If building the JSON throws, extra keeps its initial value and the show event is still
        // tracked.
        try {
            val json = JsonParams()
            json.put(StringDecoder.decode("dpyertciTe"), payParam.directPay)
            json.put(StringDecoder.decode("conpyieT"), PayConfig.payActMode())
            json.put(StringDecoder.decode("sspunee__ybca"), payParam.webScene)
            extra = json.toJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Stat.track(
            StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_paohw_egysa"), payParam.payScene.name,
            selectedProduct.fromCache.toString(), null, null, extra, null, payMethodViewModel.productId,
            payParam.productType, null, null, payMethodViewModel.payTagId, null, null, payMethodViewModel.wType,
            null, null, payMethodName, null, null, null, AppState.groupId.toString(), null, 12283056
        )

        MessageLogger.log("pwo gs ahe", StringBuilder(), payMethodName, StringDecoder.decode("hmpfl_ytnaae"))

        // Complements the title chosen in initView. Mode 2 already adds the extra coins into the
        // title, so the extra line is hidden. Mode 3 shows splitCoinsY when positive (for example
        // 20 beside a splitCoinsX title of 100). Other modes show extraGiveCoins when positive.
        if (payParam.payActType > 0) {
            when (PayConfig.payActMode()) {
                2 -> ViewUtils.setVisible(extraGiveText, false)
                3 -> {
                    val show = selectedProduct.splitCoinsY > 0
                    ViewUtils.setVisible(extraGiveText, show)
                    if (show) {
                        extraGiveText.text = StringRes.format(R.string.extra_give_coins, selectedProduct.splitCoinsY)
                    }
                }
                else -> {
                    val show = selectedProduct.extraGiveCoins > 0
                    ViewUtils.setVisible(extraGiveText, show)
                    if (show) {
                        extraGiveText.text =
                            StringRes.format(R.string.extra_give_coins, selectedProduct.extraGiveCoins)
                    }
                }
            }
        }

        ViewExt.startAnim(contentLayout, R.anim.payment_content_enter, null, 2)

        // The PayPlugin service is initialized only when the fragment has an activity.
        activity?.let {
            (Services.get(PayPlugin::class.java) as PayPlugin).init(it)
        }

        if (payParam.directPay) {
            RechargeManager.onDirectPay(payParam.payScene.name)
        }
    }

    /**
     * Event-bus handler run on the main thread. After a 100 ms delay it shows the result for
     * whatever order the view model holds at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webPay(event: WebPayEvent) {
        lifecycle.coroutineScope.launch {
            delay(100L)
            Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("wepenet  ybva"))
            val info = viewModel.orderInfo.value
            val orderId = info?.mOderId
            showPayResult(orderId ?: StringDecoder.decode(""))
        }
    }

    /**
     * Wires the coin container, pay button, outside area and the two view-model observers. Each
     * clickable view turns itself off for 600 ms after a tap, so rapid taps cannot start two
     * actions.
     */
    override fun initListener() {
        val coinsView = coinsContainer
        // Tapping the coin container hides it and reloads trader data with true as the second
        // argument.
        coinsView.setOnClickListener {
            coinsView.isClickable = false
            ViewUtils.setVisible(coinsContainer, false)
            activity?.let { act ->
                RechargeManager.loadTraderModel(act, true, payParam.findDisplayCoins(), RechargeCallback(this))
            }
            coinsView.postDelayed({ coinsView.isClickable = true }, 600L)
        }

        val payView = iapButton
        payView.setOnClickListener {
            payView.isClickable = false
            val adapter = payMethodAdapter
            val selectedMethod = if (adapter != null && adapter.payMethods.size > adapter.selectedIndex) {
                adapter.payMethods[adapter.selectedIndex]
            } else {
                null
            }
            // The trader pseudo-method opens the trader panel instead of creating an order.
            if (selectedMethod != null && selectedMethod.type == "trader") {
                showPayMethods(false)
                Stat.trackAction(StringDecoder.decode("ccikl"), StringDecoder.decode("reeelsrl"))
            } else {
                val event = TrackEvent(StringDecoder.decode("aaiky_npstc_ou"))
                val key = ImageCaptureUtils.putAndGetLocalized("creaetore_rd", event, StringDecoder.decode("soinbcaut_"), "has_sku")
                val nextKey = TextBuilders.logWithFlag(PayManager.sdkReady, event, key, "hsgap_")
                event.put(nextKey, viewModel.skuRepository().hasSku(payParam.productsData).toString())
                Reporter.report(event, false, 3)
                Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("cdOerraeetr"))

                val methodAdapter = payMethodAdapter
                if (methodAdapter != null) {
                    val methods = methodAdapter.payMethods
                    val index = methodAdapter.selectedIndex
                    val method = if (methods.size > index) methods[index] else null
                    if (method != null) {
                        // account ends up holding the preset account only when one is required. It
                        // is then sent with the order, and InvalidAccountMessage holds it when
                        // validation fails.
                        val account = Ref.ObjectRef<String>()
                        account.element = StringDecoder.decode("")
                        val presetAccountModel = method.presetAccountModel
                        // A required preset account must be an 11-digit number starting with the expected prefix
                        val invalidAccount = if (presetAccountModel != null && presetAccountModel.isRequired) {
                            val presetAccount = presetAccountModel.account
                            account.element = presetAccount
                            !presetAccount.startsWith(StringDecoder.decode("03")) || account.element.length != 11
                        } else {
                            false
                        }
                        // The view model decides whether a new order is allowed for this method's
                        // value and type. When it is not, the toast shows the configured
                        // createOrderInterval, or 0 when the config is missing.
                        val canCreate = viewModel.canCreateOrder(method.value, method.type)
                        // The invalid-account case wins over the interval case: its JSON goes into
                        // the rejection event and its toast is shown. message is read only by that
                        // rejection tracking.
                        val message = if (invalidAccount) {
                            buildJson(InvalidAccountMessage(account))
                        } else if (!canCreate) {
                            buildJson(OrderIntervalMessage(this))
                        } else {
                            StringDecoder.decode("")
                        }
                        if (invalidAccount) {
                            Toaster.showText(getString(R.string.account_invalid_tip))
                        } else if (!canCreate) {
                            val interval = PayConfig.userConfig()?.clientPayConfig?.createOrderInterval ?: 0
                            Toaster.showText(StringRes.format(R.string.create_order_interval_tip, interval))
                        }

                        if (!invalidAccount && canCreate) {
                            Stat.track(
                                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_ecytg_unaanopie"), payParam.payScene.name,
                                selectedProduct.fromCache.toString(), null, null, null, method.value,
                                payMethodViewModel.productId, payParam.productType, null, null,
                                payMethodViewModel.payTagId, null, null, payMethodViewModel.wType, method.type,
                                null, null, null, null, null, AppState.groupId.toString(), null, 12479600
                            )
                            Reporter.report(TrackEvent(StringDecoder.decode("beiucc_hogeknt")), false, 3)

                            val product = selectedProduct
                            val payValue = method.value
                            val payType = method.type
                            val presetAccount = account.element
                            // payStartTime is set before order creation so the later failure and
                            // result events measure from here.
                            payStartTime = System.currentTimeMillis()
                            loadingDialog.show()
                            // Launched in the app-wide scope, so PayStartTask is not cancelled
                            // when this dialog's lifecycle ends.
                            AppScope.appScope.launch(
                                block = PayStartTask(2, null) as suspend CoroutineScope.() -> Unit
                            )

                            // VIP and coin orders use different view-model calls; only the coin
                            // call passes the gift-bag type, pay activity type, call channel and
                            // customCoins. The created order comes back through orderInfo.
                            if (payParam.productType == "type_vip") {
                                Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("g etde preroreivn a") + product.id)
                                PayViewModel.createVipOrder(
                                    viewModel, product, payParam.targetUid, payValue,
                                    payParam.productsData.reason, payType, payMethodViewModel.wType,
                                    payMethodViewModel.payTagId, payParam.payScene, presetAccount
                                )
                            } else {
                                Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("g daorre ncentireoe ") + product.id)
                                PayViewModel.createCoinOrder(
                                    viewModel, product, payParam.targetUid, payValue, payParam.liveGiftBagType,
                                    payParam.productsData.reason, payType, payMethodViewModel.wType,
                                    payMethodViewModel.payTagId, payParam.payActType, payParam.payScene,
                                    payParam.callChannelId, presetAccount, payParam.customCoins
                                )
                            }

                            Stat.track(
                                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_optya__errereegadca"), payParam.payScene.name,
                                product.fromCache.toString(), payParam.targetUid, null, null, payValue,
                                payMethodViewModel.productId, payParam.productType,
                                selectedProduct.originPayAmount, selectedProduct.shortPayAmount,
                                payMethodViewModel.payTagId, null, null, payMethodViewModel.wType, payType,
                                null, null, null, null, null, AppState.groupId.toString(), null, 12476512
                            )
                        } else {
                            Stat.track(
                                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_eynreegroautapcnroi__"), payParam.payScene.name,
                                selectedProduct.fromCache.toString(), null, null, message, method.value,
                                payMethodViewModel.productId, payParam.productType, null, null,
                                payMethodViewModel.payTagId, null, null, payMethodViewModel.wType, method.type,
                                null, null, null, null, null, AppState.groupId.toString(), null, 12479536
                            )
                        }
                    }
                }
            }
            payView.postDelayed({ payView.isClickable = true }, 600L)
        }

        // A click listener makes contentLayout clickable, so taps on it are consumed there. Where
        // it lies inside payAreaLayout, they do not fire the close handler below.
        contentLayout.setOnClickListener(EmptyClickListener())

        val outsideView = payAreaLayout
        // A tap on the pay area outside the content runs onCloseClick, with the same 600 ms
        // re-enable delay as the other buttons.
        outsideView.setOnClickListener {
            outsideView.isClickable = false
            onCloseClick()
            outsideView.postDelayed({ outsideView.isClickable = true }, 600L)
        }

        // Runs for each order the view model emits, while this fragment's lifecycle is active. It
        // stores the order id for tracking and dismisses loading, and does nothing further if the
        // host is finishing.
        viewModel.orderInfo.observe(this) { info ->
            payMethodViewModel.orderId = info.mOderId ?: StringDecoder.decode("")
            loadingDialog.dismiss()
            Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("sytrp aat"))
            if (ActivityUtils.isFinishing(activity)) {
                Logger.log(StringDecoder.decode("hmpfl_ytnaae"), StringDecoder.decode("s ygataasritvaiyeIit lPtlcl"))
            } else {
                val adapter = payMethodAdapter
                val payType: String? = if (adapter != null) {
                    val method = ListUtils.getOrNull(adapter.selectedIndex, adapter.payMethods) as PayMethod?
                    if (method != null) method.type ?: StringDecoder.decode("") else StringDecoder.decode("")
                } else {
                    null
                }
                // "gp" orders run GpPayTask on the IO dispatcher within this lifecycle's scope.
                // Other types get a new handler from the SDK builder, register this as its
                // callback and go through startPay. A null handler still reaches startPay, which
                // then only tracks.
                if (payType == "gp") {
                    lifecycle.coroutineScope.launch(
                        Dispatchers.IO,
                        block = GpPayTask(this, info, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val builder = PayHandlerBuilder()
                    builder.enabled = true
                    val handler = builder.getSdkState()
                    paymentListener = handler
                    handler?.setCallback(this)
                    startPay(info)
                }
            }
        }

        viewModel.orderError.observe(this) { result ->
            loadingDialog.dismiss()
            // Codes 4011 and 4012 close the sheet and post OrderLimitEvent. Any other code only
            // shows its message when the message is non-empty.
            if (result.first != 4011 && result.first != 4012) {
                if (result.second.length > 0) {
                    Toaster.show(result.second)
                }
            } else {
                EventPoster.post(OrderLimitEvent())
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** The code TaskRunnable reads before the delayed direct pay (and does not use); nothing in the tree sets it. */
        const val DEFAULT_CODE = 0

        /**
         * Logs the same close event as onCloseClick's direct-pay branch, using the dialog's
         * current tracking info, then dismisses it. The coupon dialog's close callback calls it.
         */
        @JvmStatic
        fun dismissWithTrack(dialog: PaymentDialog) {
            val payParam = dialog.payParam
            val trackInfo = dialog.payMethodViewModel
            Stat.track(
                StringDecoder.decode("pa_gayep"), StringDecoder.decode("p__scgaeoyalpe"), payParam.payScene.name,
                dialog.selectedProduct.fromCache.toString(), payParam.targetUid, null, null, null,
                trackInfo.productId, payParam.productType, null, null, trackInfo.payTagId, null, null,
                trackInfo.wType, null, null, null, null, null, null, null, null, 16739552
            )
            dialog.dismissAllowingStateLoss()
        }
    }
}
