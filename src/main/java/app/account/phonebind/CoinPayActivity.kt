/*
 * Runs a coin purchase checkout screen: it reads a PaymentParamModel from the launching intent,
 * picks the matching product, and lists the pay methods the product allows. When the trader
 * feature is open for coin products, it can also offer a second tab of traders or an extra trader
 * method. initConfig assigns the views, view model and params that onBeforeContent, onAfterContent
 * and the other methods read, so it has to run before them. handleServiceOrder takes an order and
 * either opens its web page or hands it to the payment presenter. Results come back through the
 * Presenter callbacks, event bus subscriptions and onActivityResult, which open PayActivity for a
 * result or finish the screen, and most steps send an analytics report with the same tracking
 * fields.
 */
package app.account.phonebind

import app.dispatch3.ErrorLog.CameraErrorLogger
import adapters.GoLiveEvent
import app.contacts.list.PayMethodAdapter
import app.contacts.list.TraderAdapter
import app.message2.AnalyticsTracker as RequestSender
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.game.web.SuperWinActivity
import app.dispatch2.AppUtils
import app.dispatch2.ImageCaptureUtils
import app.game.web.PayActivity
import app.support.TextBuilders
import app.util8.ComposeUtils
import app.ui14.BaseActivity
import app.ui14.RtlDialog as BaseDialog
import app.billing7.PayManager
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import app.pay.ButtonClickListener
import app.pay.DismissHandler
import app.pay.HelpClickHandler
import app.pay.OrderCreatedHandler
import app.pay.PayClickListener
import app.pay.placeOrder
import app.pay.PayResultHandler
import app.pay.PaymentClickListener
import app.pay.RetryHandler
import app.pay.TraderListHandler
import app.pay.TraderModelHandler
import app.pay.VisibilityHandler
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.controller.PayParam
import com.prirerex.lite.vibe.app.internal.dialog.LanguageAdapter
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.TraderInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayMethod
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import anchor.AnchorConfigRepository as AnchorConfigStore
import StringDecoder.StringDecoder
import dialogs.DialogHelper as LoadingDialogs
import app.ui12.ViewAndNetUtil.buildJson
import app.util.setVisibleOrGone as showIf
import app.util.setVisibleOrGone as visibleIf
import strings.StringConcat as LogFormatter
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.navigation.Presenter
import payevents.PaymentFinishEvent
import payevents.WebPayEvent
import payment.PaymentHandler
import payment.PaymentService as PaymentPresenter
import payment.ProductInfo as TrackingParams
import log.api.Analytics.EventDispatcher
import retain.RetainDialog
import app.service.ServiceLocator
import settings.AppSettings
import span.SpanText as SpanBuilder
import app.util7.PayRepository as TraderDialogs
import app.analytics4.EventBuilder
import app.core4.UserConfigProvider as ConfigUtils
import app.core4.Logger
import app.util.ResUtils
import app.core4.ToastHelper as ToastUtils
import app.core4.setDebouncedClick as onDebouncedClick
import viewmodel.AdsViewModel
import app.upload4.PurchaseViewModel as CoinPayViewModel
import views.gone
import views.invisible
import views.visible
import webpay.WebPayPresenter

@BindEventBus
class CoinPayActivity : BaseActivity(), Presenter {

   companion object {
      /**
       * Shared mutable switch read by initConfig: when it equals "reseller", the cashier entrance
       * opens on the trader tab and loads the trader model in reseller mode.
       */
      @JvmField var mode = StringDecoder.decode("rdeoemcnm")
   }

   /**
    * Baseline subtracted from System.currentTimeMillis() to fill the elapsed extra value in the
    * launch, error and failure reports.
    */
   var startTime: Long = 0L
   /**
    * A back press that comes more than this many milliseconds after the previous one shows the
    * exit dialog instead of closing.
    */
   val exitIntervalMs = 2000
   /**
    * Read from the intent extras in initConfig; onAfterContent checks isInitialized and finishes
    * when it was never set.
    */
   lateinit var paymentParams: PaymentParamModel
   lateinit var containerLayout: FrameLayout
   lateinit var headerView: View
   lateinit var viewModel: CoinPayViewModel
   lateinit var backIcon: ImageView

   var traderInfos: List<TraderInfo> = emptyList()

   lateinit var discountText: TextView

   lateinit var confirmButton: TextView

   lateinit var priceText: TextView
   /**
    * The coin product whose id matches the requested product id, else the first coin product, else
    * an empty Product(), so it is set whenever paymentParams is.
    */
   lateinit var selectedProduct: Product
   lateinit var tabOneText: TextView

   lateinit var payTipsText: TextView

   lateinit var tabTwoText: TextView

   lateinit var backButtonLayout: LinearLayout
   lateinit var agreementText: TextView

   lateinit var subtitleText: TextView
   lateinit var bottomBar: ConstraintLayout
   lateinit var tabOneLine: View
   lateinit var tabTwoLine: View

   /**
    * Elapsed-realtime stamp of the last back press that opened the exit dialog; starts at 0, so
    * the first press always opens the dialog.
    */
   var lastBackPressTime: Long = 0L
   lateinit var payMethodList: RecyclerView
   lateinit var emptyText: TextView
   lateinit var extraList: RecyclerView
   /**
    * Created in onAfterContent; switchPayTab reads its traders to decide whether to report the
    * trader list, and null simply skips those reports.
    */
   var extraAdapter: TraderAdapter? = null
   internal lateinit var payMethodAdapter: PayMethodAdapter

   /**
    * Holds the retain dialog so showExitDialog never stacks a second one and releaseResources can
    * dismiss it.
    */
   var secondaryDialog: BaseDialog? = null
   lateinit var loadingDialog: BaseDialog
   /**
    * Set by initConfig for the pay_methods entrance; onAfterContent reads it to append one extra
    * trader pay method, so it only takes effect if set before that.
    */
   var showExtraMethod = false

   /**
    * Nullable; a WebPayPresenter selects the web page path in handleServiceOrder, and when null
    * the order start, result forwarding, cancel notice and listener removal are all skipped.
    */
   @JvmField var paymentPresenter: PaymentPresenter? = null
   /**
    * Set once an order's URL has been opened in the system browser. onResume then opens the pay
    * screen once and clears it.
    */
   var returnFromBrowser = false

   /**
    * Default value until initConfig replaces it from the intent params; its currency, name and
    * description fields go into every report.
    */
   var trackingParams = TrackingParams()

   override fun applyBackground() {
   }

   /**
    * Wires the clicks and the two LiveData observers to handlers that receive this activity. It
    * reads lateinit views and viewModel, so calling it before initConfig assigns them throws
    * UninitializedPropertyAccessException.
    */
   override fun onBeforeContent() {
      backButtonLayout.setOnClickListener(PaymentClickListener(backButtonLayout, this))
      confirmButton.setOnClickListener(PayClickListener(confirmButton, this))
      backIcon.setOnClickListener(ButtonClickListener(backIcon, this))
      viewModel.orderInfo.observe(this, Observer(OrderCreatedHandler(this)))
      viewModel.orderStatus.observe(this, Observer(PayResultHandler(this)))
      tabOneText.onDebouncedClick(VisibilityHandler(this))
      tabTwoText.onDebouncedClick(DismissHandler(this))
      agreementText.onDebouncedClick(HelpClickHandler(this))
   }

   override fun initComponents() {
      autoApplyStyle = false
   }

   override fun getLayoutId(): Int {
      return R.layout.m7m
   }

   /**
    * Builds the pay method list: it starts from the product data, keeps only the methods
    * ConfigUtils accepts for low pay types, and drops "gp" when the product marks it unusable. For
    * example, [gp, upi] with gpUnUsable becomes [upi]. The tips text appears only when nothing is
    * left.
    */
   override fun onAfterContent() {
      if (!::paymentParams.isInitialized) {
         finish()
         return
      }
      val payData = paymentParams.productsData
      var methodList = payData.payTypeDetail?.payMethods?.toMutableList() ?: mutableListOf()
      if (selectedProduct.isLowPayType()) {
         methodList = methodList.filter { ConfigUtils.supportsLowPay(it) }.toMutableList()
      }
      if (selectedProduct.gpUnUsable) {
         methodList = methodList.filter { it.type != "gp" }.toMutableList()
      }

      if (showExtraMethod) {
         val extraPay = PayMethod(ResUtils.getString(R.string.jq3), type = StringDecoder.decode("taerrd"))
         methodList.add(extraPay)
      }
      payTipsText.text = payData.payTypeTips
      payTipsText.visibleIf(methodList.isEmpty())
      // The click callback ignores positions past the list size, then marks the button, recomputes
      // the price for the newly selected type and redraws every row; payMethodAdapter is assigned
      // before any click can reach it.
      payMethodAdapter = PayMethodAdapter(this, methodList) { pos ->
         payMethodAdapter.takeIf { it.payMethods.size > pos }?.apply {
            EventDispatcher.send(EventBuilder(StringDecoder.decode("aedtpf_mynn_diao")))
            confirmButton.setBackgroundResource(R.drawable.kfg)
            updatePriceText()
            notifyDataSetChanged()
         }
      }
      payMethodList.adapter = payMethodAdapter
      updatePriceText()

      // The trader list reports its actions as strings; only "go_live" is acted on here, by
      // closing this screen and posting a GoLiveEvent.
      extraAdapter = TraderAdapter(this) {
         if (it == "go_live") {
            finish()
            EventBusHelper.post(GoLiveEvent())
         }
      }
      extraList.adapter = extraAdapter

      val payMethod = payData.payMethod()
      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_paohw_egysa"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), extra = buildJson {
         it.addProperty(StringDecoder.decode("sspunee__ybca"), paymentParams.webScene)
      }, curId = trackingParams.currency, rechargeType = paymentParams.productType, productName = trackingParams.name, contentId = trackingParams.description, payMethod = payMethod, configValue = AppSettings.experimentValue.toString())
      Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("pwo gs ahe") + payMethod)
      // Registers this activity as the listener of the shared PaymentHandler.
      ServiceLocator.get(PaymentHandler::class.java).setListener(this)
      agreementText.paint.run {
         flags = Paint.UNDERLINE_TEXT_FLAG
         isAntiAlias = true
      }
   }

   /**
    * Finds every view, creates the loading dialog and view models, then reads the params. If the
    * params extra is missing or of another type, it finishes and returns early, leaving
    * paymentParams, trackingParams and selectedProduct unset.
    */
   override fun initConfig(view: View) {
      super.initConfig(view)
      tabTwoText = rootView.findViewById(R.id.htk)
      subtitleText = rootView.findViewById(R.id.hf0)
      agreementText = rootView.findViewById(R.id.hj5)
      emptyText = rootView.findViewById(R.id.tvEmpty)
      backButtonLayout = rootView.findViewById(R.id.oj9)
      payTipsText = rootView.findViewById(R.id.hnu)
      payMethodList = rootView.findViewById(R.id.ou2)
      extraList = rootView.findViewById(R.id.oud)
      confirmButton = rootView.findViewById(R.id.hg3)
      backIcon = rootView.findViewById(R.id.od1)
      val titleText = rootView.findViewById<TextView>(R.id.hkw)
      val titleBar = rootView.findViewById<LinearLayout>(R.id.oje)
      priceText = rootView.findViewById(R.id.hg5)
      discountText = rootView.findViewById(R.id.hnm)
      headerView = rootView.findViewById(R.id.hzk)
      containerLayout = rootView.findViewById(R.id.dsl)
      tabOneText = rootView.findViewById(R.id.hnt)
      tabOneLine = rootView.findViewById(R.id.m22)
      tabTwoLine = rootView.findViewById(R.id.m23)
      bottomBar = rootView.findViewById(R.id.dnj)
      val confirmText = rootView.findViewById<TextView>(R.id.htf)
      loadingDialog = LoadingDialogs.create(this)
      viewModel = ViewModelProvider(this).get(CoinPayViewModel::class.java)
      val pureAdsViewModel = ViewModelProvider(this).get(AdsViewModel::class.java)
      paymentParams = intent.extras?.getSerializable(StringDecoder.decode("kme_rayap")) as? PaymentParamModel ?: run {
         finish()
         return
      }
      // ProductInfo in field order: name = the pay tag, description = the window type, currency = the product id
      // (what PayManager reports as iap_place / pay_type / iap_id); mask 24 leaves imageUrl and type at their defaults.
      trackingParams = TrackingParams(paymentParams.payTagId, paymentParams.wType, paymentParams.productId, 24)
      val coinPruducts = paymentParams.productsData.coinProducts

      // Falls back to index 0, or to an empty Product() when coinProducts is empty, so a product
      // id missing from the list still leaves a product to show.
      selectedProduct = coinPruducts.find { it.productId == paymentParams.productId } ?: coinPruducts.getOrElse(0, { Product() })

      // A custom coin amount fixes the price text here, and updatePriceText returns early so it is
      // never overwritten.
      if (paymentParams.customCoins > 0) {
         priceText.text = formatCoinPrice()
      }
      // Uses the anchor config for interviewee users and the user config for the others; a missing
      // config gives an empty entrance, which matches neither branch and so shows no trader UI.
      if (ConfigUtils.isTraderOpen() && paymentParams.productType == "type_coin") {
         val entrance = if (AppUtils.isCurrentUserInterviewee()) {
            AnchorConfigStore.anchorConfig?.trader?.entrance ?: StringDecoder.decode("")
         } else {
            ConfigUtils.getUserConfig()?.trader?.entrance ?: StringDecoder.decode("")
         }

         if (entrance == "cashier") {
            tabTwoText.visible()
            val payMethods = paymentParams.productsData.payTypeDetail?.payMethods ?: emptyList()
            // Opens on the charge tab unless the mode is reseller or there are no pay methods. For
            // example, mode "reseller" with two methods still opens the trader tab.
            switchPayTab(!(mode == "reseller" || payMethods.isEmpty()))
            TraderDialogs.loadTraderModel(this, mode == "reseller", paymentParams.findDisplayCoins(), TraderListHandler(this))
            RequestSender.reportEntrance(StringDecoder.decode("shwo"), StringDecoder.decode("reeelsrl"))
         } else if (entrance == "pay_methods") {
            showExtraMethod = true
            TraderDialogs.loadTraderModel(this, false, paymentParams.findDisplayCoins(), TraderModelHandler(this))
            RequestSender.reportEntrance(StringDecoder.decode("shwo"), StringDecoder.decode("reeelsrl"))
         }
      }
      val events = EventBuilder(StringDecoder.decode("aaiky_npstc_ou"))
      val bindPrefix = ImageCaptureUtils.putAndGetLocalized("oepnapeg_", events, StringDecoder.decode("soinbcaut_"), "has_sku")
      // The parameter value is whether the product repository has a SKU for these products; its
      // key is built by the helpers from PayManager.sdkReady.
      events.putParam(TextBuilders.logWithFlag(PayManager.sdkReady, events, bindPrefix, "hsgap_"), viewModel.productRepository().hasSku(paymentParams.productsData).toString())
      EventDispatcher.send(events)
   }

   /** The pay button's order step without its click guard (RetryHandler: the retain dialog's retry). */
   fun createOrder2() {
      placeOrder(this)
   }

   /**
    * Reports a cancel with the scene, product and tracking fields, then closes; back presses,
    * PaymentFinishEvent and the coupon dialog all come here.
    */
   fun onPayCancel() {
      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p__scgaeoyalpe"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), targetUid = paymentParams.targetUid, curId = trackingParams.currency, rechargeType = paymentParams.productType, productName = trackingParams.name, contentId = trackingParams.description)
      finish()
   }

   override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
      // While ComposeUtils.isReviewEnabled() is true, the back key goes to the base class instead;
      // otherwise the key is consumed by returning true.
      if (keyCode == KeyEvent.KEYCODE_BACK && !ComposeUtils.isReviewEnabled()) {
         // A second back press within the interval closes the screen directly
         if (SystemClock.elapsedRealtime() - lastBackPressTime > exitIntervalMs) {
            lastBackPressTime = SystemClock.elapsedRealtime()
            showExitDialog()
         } else {
            finish()
         }
         return true
      }
      return super.onKeyDown(keyCode, event)
   }

   override fun onResume() {
      super.onResume()
      // Clears the flag before launching so later resumes do not reopen the pay screen; with no
      // order yet the pay screen gets an empty order id.
      if (returnFromBrowser) {
         Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("seebse tmuymr esw"))
         returnFromBrowser = false
         launchPayActivity(viewModel.orderInfo.value?.mOderId ?: StringDecoder.decode(""))
      }
   }

   override fun releaseResources() {
      super.releaseResources()
      // Any exception from the dismissals or listener removal is logged instead of escaping the
      // release step.
      try {
         loadingDialog.dismiss()
         secondaryDialog?.dismiss()
         paymentPresenter?.removeListener(this)
         handler.removeCallbacksAndMessages(null)
      } catch (err: Exception) {
         CameraErrorLogger.logError("oynesrror oeDrt=", StringBuilder(), err, Logger, StringDecoder.decode("dnteyAPvcmyti-qtai"))
      }
   }

   /**
    * This path cancels at once and never shows the exit dialog.
    */
   override fun onBackPressed() {
      onPayCancel()
   }

   /**
    * Does nothing with a custom coin amount. For "upi" it shows the unit symbol followed by
    * shortPayAmount, otherwise the product's formatted price. The discount line appears only when
    * both the params and the product carry a coupon id.
    */
   fun updatePriceText() {
      if (paymentParams.customCoins > 0) {
         return
      }
      if (payMethodAdapter.getSelectedType() == "upi") {
         priceText.text = StringBuilder().append(selectedProduct.unitSymbol).append(selectedProduct.shortPayAmount).toString()
      } else {
         priceText.text = selectedProduct.formatPriceText()
      }
      if (paymentParams.couponId.isNotEmpty() && selectedProduct.couponId.isNotEmpty()) {
         discountText.visible()
         discountText.text = SpanBuilder.create().run {
            append(selectedProduct.discountFormatPrice(selectedProduct.cfRate))
            applyStyle()
            build()
            result
         }
      } else {
         discountText.gone()
      }
   }

   /**
    * true selects the charge tab and false the trader tab: the chosen tab gets its underline, bold
    * text and the cgg color, while the other tab gets cxw.
    */
   fun switchPayTab(isCharge: Boolean) {
      tabOneLine.visibleIf(isCharge)
      tabOneText.paint.isFakeBoldText = isCharge
      tabOneText.setTextColor(if (isCharge) {
         resources.getColor(R.color.cgg, null)
      } else {
         resources.getColor(R.color.cxw, null)
      })
      tabTwoLine.visibleIf(!isCharge)
      tabTwoText.paint.isFakeBoldText = !isCharge
      tabTwoText.setTextColor(if (isCharge) {
         resources.getColor(R.color.cxw, null)
      } else {
         resources.getColor(R.color.cgg, null)
      })
      val payData = paymentParams.productsData.payTypeDetail
      val methodList = payData?.payMethods ?: emptyList()
      // With no pay methods the confirm button stays invisible, keeping its space, on either tab;
      // otherwise it shows on the charge tab and is gone on the trader tab.
      if (methodList.isEmpty()) {
         confirmButton.invisible()
      } else {
         confirmButton.showIf(isCharge)
      }
      containerLayout.showIf(isCharge)
      bottomBar.showIf(!isCharge)
      agreementText.visibleIf(!isCharge)
      // Trader list and IM impressions are reported only on the trader tab with a non-empty trader
      // list, and the IM report also needs at least one trader with showIm.
      if (!isCharge && extraAdapter?.traders?.isNullOrEmpty() == false) {
         RequestSender.reportTraderList(StringDecoder.decode("shwo"))
         if (extraAdapter?.traders?.isNullOrEmpty() == false && extraAdapter?.traders?.any { it.showIm } == true) {
            RequestSender.reportTraderIm(StringDecoder.decode("shwo"))
         }
      }
   }

   /**
    * A coupon dialog, whose close cancels through onPayCancel, takes priority when the scene is
    * not FakeVideoCall, the product has a coupon and coupon info exists. Otherwise the retain
    * dialog opens, at most one at a time.
    */
   fun showExitDialog() {
      if (paymentParams.payScene != EventScene.FakeVideoCall && selectedProduct.couponId.isNotEmpty()) {
         val couponInfo = LanguageAdapter.getCouponInfo()
         if (couponInfo != null) {
            LanguageAdapter.showCouponDialog(this, couponInfo, true, ::onPayCancel)
            return
         }
      }
      if (secondaryDialog?.isShowing != true) {
         secondaryDialog = RetainDialog.show(this, trackingParams, RetryHandler(this))
      }
   }

   fun formatCoinPrice(): String {
      // Rupee price derived from the custom coin amount
      return StringBuilder().run {
         append("\u20B9")
         // Rounds up to whole units: 1000 coins gives 1000 * 2.469 / 100 = 24.69, shown as ₹25,
         // and 1 coin gives 0.02469, shown as ₹1.
         append(ceil(paymentParams.customCoins * 2.469 / 100).toInt())
         toString()
      }
   }

   /**
    * Picks the price the same way as the price text, packs order, product and tracking data into a
    * PayParam, reports the launch with the elapsed time, and starts PayActivity with request code
    * 10093, which onActivityResult matches.
    */
   fun launchPayActivity(orderId: String) {
      Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("da=y-s,ptlqyeRaup").plus(orderId))
      val price = if (paymentParams.customCoins > 0) {
         formatCoinPrice()
      } else {
         selectedProduct.formatPriceText()
      }
      val param = PayParam(orderId, price, selectedProduct.productId ?: StringDecoder.decode(""), paymentParams.payScene, selectedProduct.originPayAmount, selectedProduct.shortPayAmount, paymentParams.targetUid, paymentParams.productType, trackingParams.name, trackingParams.description)
      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_ugsetypaerl_apy_a"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), targetUid = paymentParams.targetUid, orderNum = orderId, extra = (System.currentTimeMillis() - startTime).toString(), curId = trackingParams.currency, rechargeType = paymentParams.productType, productName = trackingParams.name, contentId = trackingParams.description)
      val bundle = Bundle().apply {
         putParcelable(StringDecoder.decode("kppearm__yyaa"), param)
      }
      val intent = Intent(this, PayActivity::class.java).apply {
         putExtras(bundle)
      }
      startActivityForResult(intent, 10093)
   }

   /**
    * After dismissing the loader and reporting the error, it still opens the pay screen when the
    * view model already holds an order id; otherwise nothing further happens.
    */
   override fun onPayError() {
      Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("pra rryoe"))
      loadingDialog.dismiss()
      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oera_rygapeya_pr"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), extra = (System.currentTimeMillis() - startTime).toString(), curId = trackingParams.currency, rechargeType = paymentParams.productType, originPrice = selectedProduct.originPayAmount, shortPrice = selectedProduct.shortPayAmount, productName = trackingParams.name, contentId = trackingParams.description)
      viewModel.orderInfo.value?.mOderId?.let {
         launchPayActivity(it)
      }
   }

   override fun onPayReady(orderId: String) {
      launchPayActivity(orderId)
   }

   /**
    * Shows the failure toast, reports the cancel and tells the presenter, but leaves this screen
    * open.
    */
   override fun onPayFailed() {
      Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("peclyacan "))
      ToastUtils.show(R.string.qop)
      loadingDialog.dismiss()
      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_cgnelypaace_apy_a"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), extra = (System.currentTimeMillis() - startTime).toString(), curId = trackingParams.currency, rechargeType = paymentParams.productType, originPrice = selectedProduct.originPayAmount, shortPrice = selectedProduct.shortPayAmount, productName = trackingParams.name, contentId = trackingParams.description)
      paymentPresenter?.notifyCancel(this)
   }

   /**
    * The web path needs both a WebPayPresenter and a non-empty jumpUrl. Otherwise the order goes
    * to the presenter; when the presenter is null the order is only reported.
    */
   fun handleServiceOrder(order: ServiceOrderInfo) {
      val useWebPay = paymentPresenter is WebPayPresenter
      if (useWebPay && !order.jumpUrl.isNullOrEmpty()) {
         Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("sbttapyrewa  "))
         Logger.d(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("juplrm=U") + order.jumpUrl)
         RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_aapeyegpw_y_ab"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), targetUid = paymentParams.targetUid, orderNum = order.mOderId ?: StringDecoder.decode(""), payValue = order.payValue, curId = trackingParams.currency, rechargeType = paymentParams.productType, originPrice = selectedProduct.originPayAmount, shortPrice = selectedProduct.shortPayAmount, productName = trackingParams.name, contentId = trackingParams.description, payType = order.payType)
         if (order.jumpBrowser == "system") {
            try {
               // returnFromBrowser is set only after startActivity returns, so if no app can open
               // the URL the flag stays false and a toast and error report follow instead.
               val intent = Intent(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"), Uri.parse(order.jumpUrl ?: StringDecoder.decode("")))
               startActivity(intent)
               returnFromBrowser = true
            } catch (err: Exception) {
               ToastUtils.show(R.string.qop)
               RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oera_rygapeya_pr"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), extra = StringDecoder.decode("juplrm=U") + order.jumpUrl, curId = trackingParams.currency, rechargeType = paymentParams.productType, originPrice = selectedProduct.originPayAmount, shortPrice = selectedProduct.shortPayAmount, productName = trackingParams.name, contentId = trackingParams.description)
            }
         } else {
            // Any jumpBrowser value other than "system" opens the page in the in-app web screen,
            // tagged with the tracking name and description.
            SuperWinActivity.Launcher.start(this, order.jumpUrl ?: StringDecoder.decode(""), webType = StringDecoder.decode("web_pay"), eventTag = trackingParams.name, payExtra = trackingParams.description)
         }
      } else {
         Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("sr raterestv"))
         RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_vgrerypaese_apy_a"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), targetUid = paymentParams.targetUid, orderNum = order.mOderId ?: StringDecoder.decode(""), payValue = order.payValue, curId = trackingParams.currency, rechargeType = paymentParams.productType, originPrice = selectedProduct.originPayAmount, shortPrice = selectedProduct.shortPayAmount, productName = trackingParams.name, contentId = trackingParams.description, payType = order.payType)
         paymentPresenter?.let {
            val productId = selectedProduct.productId ?: StringDecoder.decode("")
            val price = if (paymentParams.customCoins > 0) {
               formatCoinPrice()
            } else {
               selectedProduct.formatPriceText()
            }
            // The coin count matches the price source: the custom amount when it is above zero,
            // else the product's displayCoins.
            val coins = if (paymentParams.customCoins > 0) {
               paymentParams.customCoins.toString()
            } else {
               selectedProduct.displayCoins.toString()
            }
            // The order kind is 0 for "type_vip" products and 1 for every other product type.
            it.startOrder(order, productId, price, coins, if (paymentParams.productType == "type_vip") 0 else 1, trackingParams)
         }
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), LogFormatter.buildKeyValueString("alstrduCso ceeertu=eq t", StringBuilder(), requestCode, ",olseuC=etrd", resultCode))
      // The pay screen reports a finished payment with this result code
      if (requestCode == 10093 && resultCode == 10094) {
         finish()
         return
      }

      RequestSender.sendFull(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_ugsettpaerl_cay_a"), from = paymentParams.payScene.name, fromCache = selectedProduct.fromCache.toString(), curId = trackingParams.currency, rechargeType = paymentParams.productType, productName = trackingParams.name, contentId = trackingParams.description)
      paymentPresenter?.onActivityResult(requestCode, resultCode, data)
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun paymentFinish(event: PaymentFinishEvent) {
      onPayCancel()
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun webPay(event: WebPayEvent) {
      lifecycle.coroutineScope.launch {
         delay(100L)
         Logger.i(StringDecoder.decode("dnteyAPvcmyti-qtai"), StringDecoder.decode("wepenet  ybva"))
         launchPayActivity(viewModel.orderInfo.value?.mOderId ?: StringDecoder.decode(""))
      }
   }
}
