/*
 * Recharge dialog with a fixed page name that forces its scene to LiveGiftBag once its view is
 * created. initViews binds the views, sends an open event and shows a countdown in balanceText.
 * onProductsLoaded selects the first coin product, fills the price and coin texts and shows up to
 * three rewards. The pay button builds a PaymentParamModel from that selection, the cached
 * products data and the reward info taken from the arguments, then starts payment through the view
 * model.
 */
package app.coin.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.EventBuilder
import app.dialog.internal.ViewUtils
import app.calltask.SessionConfig
import app.chat.message.ContextHolder
import app.contacts.list.RewardAdapter
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.Countdowns
import app.event2.Subscribe
import app.live.model2.PurchaseItem
import app.message2.AnalyticsTracker
import log.api.Analytics.EventDispatcher
import app.room.share.RoomStateUtils
import StringDecoder.StringDecoder as StringDecoder2
import app.svga.CommonUtils
import app.ui12.ViewAndNetUtil
import app.util8.AppUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo
import kotlin.LazyThreadSafetyMode

@Subscribe
class RechargeDialog() : BaseRechargeDialog() {
  private val layoutResId = R.layout.m9f

  override fun getLayoutResId(): Int = layoutResId
  override fun onShown() {
  }

  /**
   * Replaces the base initViews without calling super, so the base delayed window setup does not
   * run for this dialog; onCreateView sets the transparent background instead.
   */
  override fun initViews() {
    rootView?.apply {
      balanceText = findViewById<TextView?>(R.id.hf3)
      closeButton = findViewById<ImageView?>(R.id.o1c)
      payButton = findViewById<TextView?>(R.id.ht_)
      displayCoinsText = findViewById<TextView?>(R.id.hag)
      // The lookup result is discarded.
      findViewById<TextView?>(R.id.ht1)
      rewardList = findViewById<RecyclerView?>(R.id.ouh)
    }
    AnalyticsTracker.RequestSender.sendAllFields(
      category = StringDecoder2.decode("podwyiwan_"),
      eventCode = StringDecoder2.decode("poysn_woai_wwhd"),
      scene = scene!!.name,
      source = StringDecoder2.decode("tnyeocpi_"),
      sessionId = sessionId,
      pageCode = getPageName()
    )
    // Sends the queued open event right away.
    AnalyticsTracker.RequestSender.flush()
    // Ticks are collected in the view lifecycle's scope, so they stop with the view. Each tick is
    // formatted as seconds into balanceText.
    Countdowns.collectTicks(AppUtils.sessionCount,
      ContextHolder.lifecycleScopeOf(viewLifecycleOwner), { sec ->
        balanceText!!.text = ViewAndNetUtil.formatSeconds(sec.toInt())
      })

    // The click is disabled for 600 ms so a double tap sends only one close event.
    closeButton!!.setOnClickListener { v ->
      v.isClickable = false
      AnalyticsTracker.RequestSender.sendAllFields(
        category = StringDecoder2.decode("podwyiwan_"),
        eventCode = StringDecoder2.decode("poa_wscdnwo_ylie"),
        scene = scene!!.name,
        source = StringDecoder2.decode("tnyeocpi_"),
        sessionId = sessionId,
        pageCode = getPageName()
      )
      // When this flag is set, the whole host activity is finished, not just the dialog.
      if (AppUtils.videoPicReviewer) {
        (context as FragmentActivity).finish()
      } else {
        dismissAllowingStateLoss()
      }
      v.postDelayed({ v.isClickable = true }, 600L)
    }
    payButton!!.setOnClickListener { v ->
      v.isClickable = false
      AnalyticsTracker.RequestSender.sendAllFields(
        category = StringDecoder2.decode("podwyiwan_"),
        eventCode = StringDecoder2.decode("poa_wccdnwi_ylik"),
        scene = scene!!.name,
        source = StringDecoder2.decode("tnyeocpi_"),
        sessionId = sessionId,
        pageCode = getPageName()
      )

      val product = selectedHolder?.product
      // selectedHolder is set only by onProductsLoaded with a non-empty list, so a tap before
      // products arrive shows a toast and sends an error event.
      if (product == null) {
        Logger.e(
          StringDecoder2.decode("RRamrDggltaaerwniaeFgehdrcoe"),
          StringDecoder2.decode("ot yiPlaktlfCnciuBaon")
        )
        ToastHelper.showToast(R.string.qxy)
        AnalyticsTracker.RequestSender.sendAllFields(
          category = StringDecoder2.decode("podwyiwan_"),
          eventCode = StringDecoder2.decode("po__lr_ocykdwrranciiew"),
          scene = scene!!.name,
          errorCode = StringDecoder2.decode("eolrluoncp_d_rrtru"),
          source = StringDecoder2.decode("tnyeocpi_"),
          sessionId = sessionId,
          pageCode = getPageName()
        )
      } else {
        kotlin.run {
          val ctx = requireContext()
          CommonUtils.refreshUserInfo()

          // This scene also updates SessionConfig before payment starts.
          if (scene!! == EventScene.NotEnoughGemsBannerByServer) {
            SessionConfig.update(StringDecoder2.decode("callend"))
          }
          
          selectedProduct = product
          val reward = rewardInfo
          // productsData is assigned in onProductsLoaded before selectedHolder, so it is non-null
          // whenever a product was found. The reward field is 2 when rewardInfo is null or empty
          // and 1 otherwise.
          val payParamModel = PaymentParamModel(
            sessionId,
            selectedProduct?.productId ?: StringDecoder2.decode(""),
            productsData!!,
            scene,
            StringDecoder2.decode(""),
            if (reward == null || reward.isRewardEmpty()) 2 else 1,
            StringDecoder2.decode("tnyeocpi_"),
            StringDecoder2.decode("r_aegaehegcpr"),
          )
          viewModel.startPayment(ctx, payParamModel)
        }
      }
      // Dispatched on every pay tap, whether or not a product was selected.
      val payHistoryReqParamBuilder = EventBuilder(StringDecoder2.decode("r_pg_eywaedrahercar"))
      payHistoryReqParamBuilder.putParam(
        StringDecoder2.decode("sautst"),
        StringDecoder2.decode("ccikl")
      )
      EventDispatcher.dispatchEvent(payHistoryReqParamBuilder)
      v.postDelayed({ v.isClickable = true }, 600L)
    }
  }

  override fun onProductsLoaded(coinProductsData: CoinProductsData, requestNow: Boolean) {
    // isFirstPay is "true" only for the first callback; later reloads send "false".
    AnalyticsTracker.RequestSender.sendAllFields(
      category = StringDecoder2.decode("podwyiwan_"),
      eventCode = StringDecoder2.decode("poc_rc_upyudws_andoitw"),
      scene = scene!!.name,
      source = StringDecoder2.decode("tnyeocpi_"),
      sessionId = sessionId,
      pageCode = getPageName(),
      isFirstPay = firstLoad.toString(),
      payMethod = coinProductsData.payMethod()
    )
    firstLoad = false
    productsData = coinProductsData
    // A null or empty list leaves the earlier selection and texts in place.
    coinProductsData.coinProducts?.takeIf { it.isNotEmpty() }?.let { list ->
      val holder = PurchaseItem()
      val item = list.first()
      holder.product = item
      selectedHolder = holder
      if (item != null) {
        payButton!!.text = item.formatPriceText()
        displayCoinsText!!.text = item.displayCoins.toString()
      }

      // Rewards are capped to fit one row of the 3-column grid; with 5 rewards only the first 3
      // show. The layout manager and adapter are set again on every load.
      rewardInfo?.let {
        rewardList!!.layoutManager =
          GridLayoutManager(requireActivity(), 3)
        rewardList!!.adapter = rewardAdapter
        val rewards = it.rewards() ?: emptyList()
        rewardAdapter.setNewData(if (rewards.size > 3) rewards.subList(0, 3) else rewards)
      }
      ViewUtils.pulse(payButton)
    }
  }

  override fun getPageName() = StringDecoder2.decode("r_aegaehegcpr")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Never cancelable, whatever the base's audio check decided.
    setCancelable(false)
    rewardInfo = arguments?.getParcelable(StringDecoder2.decode("rn_dioawfre"))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    // In group rooms the content behind the dialog is not dimmed.
    if (RoomStateUtils.isGroupRoom()) {
      dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Replaces the scene read from the arguments in onCreate. It is set before super so all later
    // code sees LiveGiftBag, while the base onCreate report has already used the argument scene.
    scene = EventScene.LiveGiftBag
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Created without synchronization on first use from the view callbacks.
   */
  private val rewardAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
    RewardAdapter()
  }
  private var balanceText: TextView? = null
  private var closeButton: ImageView? = null
  private var displayCoinsText: TextView? = null
  private var rewardList: RecyclerView? = null
  private var payButton: TextView? = null
  /**
   * True until the first onProductsLoaded call, which reports it as isFirstPay.
   */
  private var firstLoad = true
  private var productsData: CoinProductsData? = null
  private var selectedProduct: Product? = null
  /**
   * Holds the product the pay button buys; null until products load.
   */
  private var selectedHolder: PurchaseItem? = null
  private var rewardInfo: RechargeRewardInfo? = null
}
