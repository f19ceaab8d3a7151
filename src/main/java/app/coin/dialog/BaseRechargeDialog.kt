/*
 * Base recharge dialog that loads coin products and tracks whether a payment result arrived.
 * onCreate reads the scene and PayExtraInfo from the arguments and reports the scene name.
 * bindData shows the loading dialog and sets pendingFlag. setupListeners then attaches observers
 * and calls loadProducts, which builds RequestParams for the view model. Subclasses supply
 * getPageName and render results in onProductsLoaded. PagedFlagState events clear payPending, and
 * a true flag closes the dialog; if no event arrived before the view is destroyed, a false Coin
 * event is posted.
 */
package app.coin.dialog

import android.view.View
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.calltask.SessionManager
import app.core4.Logger
import app.core4.ToastHelper
import app.event2.EventBus
import app.event2.Subscribe
import app.game.web.PayActivity
import app.target.AppUtils as IdGenerator
import dialogs.DialogHelper
import app.model.data.PagedFlagState
import app.model.data.PayMethod2
import app.analytics3.PaymentLauncher.pendingFlag
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper
import app.ui14.BaseDialogFragment2
import app.upload4.PurchaseViewModel
import app.util7.PayRepository
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import payment.ProductInfo
import payment.RequestParams

@Subscribe
abstract class BaseRechargeDialog() : BaseDialogFragment2() {
  open var scene: EventScene = EventScene.UNKNOWN
  protected var price: Int = 0
  /** [price] under the name the coin pay dialog's subtitles read it by (the coins the call or unlock costs). */
  protected val count: Int get() = price
  /**
   * Generated once per instance, so every loadProducts call on this dialog sends the same id in
   * its ProductInfo.
   */
  val sessionId: String = IdGenerator.timestampedId()

  protected open fun getThemeStyle(): Int = R.style.w22

  protected var extraInfo: PayExtraInfo = PayExtraInfo()
  private val handler: Handler = Handler(Looper.getMainLooper())
  /**
   * Any PagedFlagState received, true or false, clears this. onDestroyView then posts the false
   * Coin event only when no result came in.
   */
  private var payPending: Boolean = true
  val loadingDialog: Dialog by lazy { 
      DialogHelper.createLoadingDialog(requireContext()) 
  }
  val viewModel: PurchaseViewModel by lazy { 
      ViewModelProvider(this)[PurchaseViewModel::class.java] 
  }
  protected val pageTag: String by lazy { 
      arguments?.getString(StringDecoder2.decode("pe_itraguya_td")) ?: StringDecoder2.decode("")
  }

  override fun initViews() {
    val window = dialog?.window
    window?.setBackgroundDrawable(ColorDrawable(0))
    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    // After 30 ms, applies the subclass's animation, gravity and size over the full-screen layout
    // set above. The window is looked up again at that point, so nothing happens if the dialog is
    // gone by then.
    handler.postDelayed({
      dialog?.window?.let { delayedWindow ->
        delayedWindow.setWindowAnimations(getThemeStyle())
        delayedWindow.setGravity(getGravity())
        delayedWindow.setLayout(getWidth2(), getHeight())
      }
    }, 30L)
  }

  protected open fun getGravity(): Int = Gravity.BOTTOM
  protected open fun getWidth2() = getWidth()
  /** The window width a subclass asks for (getWidth2 defaults to it); match parent unless overridden. */
  protected open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
  protected open fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

  override fun getDialog(): Dialog? {
    // Every read of the dialog through this getter turns off cancel-on-outside-touch. apply
    // returns the same dialog, or null.
    return super.getDialog().apply { this?.setCanceledOnTouchOutside(false) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back or cancel is disabled only when audioActive is set at creation time; a later change has
    // no effect.
    if (SessionManager.getInstance().audioActive.get()) {
      isCancelable = false
    }
    // A missing argument falls back to UNKNOWN, so scene is non-null when it is read with !!
    // below.
    scene = arguments?.getSerializable(StringDecoder2.decode("pea_ecyns")) as EventScene? ?: EventScene.UNKNOWN
    extraInfo = arguments?.getParcelable<PayExtraInfo>(StringDecoder2.decode("pa_f_txrnyaieo")) ?: PayExtraInfo()
    price = extraInfo.price
    PayRepository.reportLowPayAct(scene!!.name)
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Resets the flag that bindData set to true.
    pendingFlag.set(false)
    if (payPending) {
      EventBus.post(PagedFlagState(PayMethod2.Coin, false))
    }
  }

  protected abstract fun getPageName(): String
  protected abstract fun onProductsLoaded(coinProductsData: CoinProductsData, requestNow: Boolean)
  protected open val payType: Int = 0

  protected open fun getSourceName(): String = StringDecoder2.decode("tnyeocpi_")
  protected open fun onConfigurePayment(requestParams: RequestParams) {}

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayFinish(event: PagedFlagState) {
    Logger.d(StringDecoder2.decode("CaiyvByAPoittnesica"), StringDecoder2.decode("oitn=hae iFsvPneyn") + event)
    payPending = false
    // A false flag only marks the payment as no longer pending and leaves the dialog open.
    if (event.flag) {
      dismissAllowingStateLoss()
      // Closing the dialog also ends the host screen when that host is a PayActivity.
      if (activity is PayActivity) activity?.finish()
    }
  }

  final override fun onResume() {
    super.onResume()
    // Each resume hides the loading dialog, not just the first.
    loadingDialog.dismiss()
  }

  override fun bindData() {
    ActivityHelper.mainHandler.apply {
      if (ActivityHelper.isActivityValid(activity)) {
        loadingDialog.show()
      }
    }
    pendingFlag.set(true)
  }

  override fun setupListeners() {
    viewModel.coinProducts.observe(this) { (coinProductsData, requestNow) ->
      Logger.log(StringDecoder2.decode("CaiyvByAPoittnesica"), StringDecoder2.decode("cls icunseopus cl"))
      onProductsLoaded(coinProductsData, requestNow)
    }
    viewModel.errorMessage.observe(this) { error ->
      lifecycle.coroutineScope.launch {
        if (ActivityHelper.isActivityValid(activity)) {
          loadingDialog.dismiss()
        }
        ToastHelper.showToast(error.ifBlank {
          getString(R.string.qxy)
        } as String)
      }
    }
    // Observers are attached before the first request is made.
    loadProducts()
  }

  fun loadProducts() {
    val requestParams = RequestParams(
      ProductInfo(sessionId, getPageName()),
      payType
    )
    onConfigurePayment(requestParams)
    // onConfigurePayment has already run even when the fragment has no activity; in that case no
    // request is sent.
    activity?.let {
      viewModel.loadCoinProducts(it, getSourceName(), requestParams)
    }
  }
}
