/*
 * Creates VIP and coin orders through a remote order API, loads coin product lists, and throttles
 * repeated order creation, exposing outcomes through the observable fields that screens read. Both
 * order methods share one purchaseJob, so starting either one cancels an order still in flight.
 * Successes go to orderInfo, and failures go to orderStatus as a status and message pair. Product
 * loading runs a cached pass and then a fresh pass through the PaymentHandler repository, and each
 * pass ends in handleCoinProducts. The overloads and companion functions are alternate entry
 * points that forward to these same methods.
 */
package app.upload4

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core4.UserConfigProvider
import app.dispatch2.ActivityHost
import app.model.data.UnknownError
import app.ui14.LiveDataHolder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.PaymentHandler
import payment.ProductInfo
import payment.RequestParams
import java.util.concurrent.CancellationException
import StringDecoder.StringDecoder
import app.util8.AppUtils
import app.util7.UiHelper
import app.util7.NetworkChecker
import app.calltask.SessionConfig
import api.gson.ServiceFactory
import app.api3.AssetsApi
import app.service.ServiceLocator
import app.sdk.SdkController
import app.user3.UserManager
import app.live.room2.PipLiveController
import app.message2.AnalyticsTracker.RequestSender
import app.event2.EventBus
import app.config15.Listener
import app.settings4.DefaultStrings
import app.analytics3.PaymentTracker
import unnamed.MiscUtils

/**
 * 金币商品列表与下单共用的 ViewModel
 */
class PurchaseViewModel : LiveDataHolder<Any>() {

    /** 下单失败结果: Pair(状态码, 提示信息) */
    val orderStatus = androidx.lifecycle.aeF_2<Pair<Int, String>>()

    /** 错误提示 */
    val errorMessage = androidx.lifecycle.aeF_2<String>()

    /** 下单成功后的订单信息 */
    val orderInfo = androidx.lifecycle.aeF_2<ServiceOrderInfo>()

    /** VIP 卡片数据 */
    val vipCards = androidx.lifecycle.aeF_2<Pair<String, VipCardModel>>()

    /** 金币商品列表数据 */
    @JvmField
    val coinProducts = androidx.lifecycle.aeF_2<Pair<CoinProductsData, Boolean>>()

    /**
     * Holds the coroutine of the latest order request from launchOrder or launchSimpleOrder. Each
     * new request cancels the previous one before replacing it, so a newer order supersedes an
     * older one.
     */
    private var purchaseJob: Job? = null
    /**
     * Key and timestamp of the last order that canCreateOrder allowed. It is read and rewritten by
     * canCreateOrder, and because it is a public var, code outside this class can also replace it.
     */
    var lastOrderCache: Pair<String, Long> = StringDecoder.decode("") to 0L

    /**
     * getRepository, skuRepository and productRepository all return the same PaymentHandler
     * instance. The first use of any of them, or of a method here that touches the repository,
     * triggers the ServiceLocator lookup.
     */
    fun getRepository(): PaymentHandler = repository

    /** The store side of payments, under the names the payment sheet and coin pay screen call. */
    fun skuRepository(): PaymentHandler = repository

    fun productRepository(): PaymentHandler = repository

    /** An order that could not be created: (status, message), as [orderStatus] carries it. */
    val orderError get() = orderStatus

    /**
     * Resolved once on first access and reused for the life of this view model.
     */
    @get:JvmName("repositoryLazy")
    private val repository: PaymentHandler by lazy {
        ServiceLocator.get(PaymentHandler::class.java)
    }

    /**
     * Computed once, on first use: the current user's phone when present and non-empty, otherwise
     * a constant from StringDecoder. A later change of the current user does not update it.
     */
    private val phoneNumber: String by lazy {
        UserManager.getCurrentUser()?.phone?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode("7777777777")
    }

    /**
     * 创建订单
     */
    fun launchOrder(
        product: Product,
        paySource: String,
        payValue: String,
        skuId: String,
        payChannel: String,
        pageSource: String,
        actionSource: String,
        scene: EventScene,
        channelId: String
    ) {
        // Both values are taken before the coroutine starts; productId uses a constant fallback
        // when the product carries no id.
        val emptyValue = StringDecoder.decode("")
        val productId = product.productId ?: StringDecoder.decode("")
        // Cancels any order still running, whether started here or by launchSimpleOrder, before
        // starting a new one. The cancelled coroutine ends in its catch block without touching
        // orderStatus.
        purchaseJob?.cancel()
        purchaseJob = AppUtils.getViewModelScope(this).launch {
            val startTime = System.currentTimeMillis()
            // The generic message used whenever the server gives no message or an exception
            // occurs.
            val errorMsg = UiHelper.getString(R.string.qxy)
            try {
                LogModule.Logger.log(
                    StringDecoder.decode("PoeVyiMlewad"),
                    StringDecoder.decode("da=r-t pdiqyegaUt") + paySource +
                            StringDecoder.decode(",nalhl=dcCenlIa") + channelId
                )
                // The probe's enabled flag must be set before getPlatformConfig is read. It is
                // true for every payChannel other than the literal "gp". The pair's first and
                // second values become the second and fourth arguments of the order call.
                val isHeadless = payChannel != "gp"
                val probe = SdkController()
                probe.enabled = isHeadless
                val platformInfo = probe.getPlatformConfig()

                val api = ServiceFactory.getService(AssetsApi::class.java, true, true)
                // Suspends until the server answers. Any exception thrown here is reported through
                // the catch block as status -1.
                val result = api.createVipOrder(
                    productId,
                    platformInfo.first,
                    phoneNumber,
                    platformInfo.second,
                    emptyValue,
                    UserManager.store.getToken(),
                    paySource,
                    skuId,
                    payValue,
                    channelId,
                    scene.name
                )

                // A success response must carry data, because the !! assertions turn a missing
                // body into an exception that the catch reports as -1. When the user key is
                // non-empty, it is lowercased onto the order, so "IN" becomes "in". payValue is
                // assigned before the order reaches orderInfo.
                if (result.isSuccess) {
                    val userCountry = UserManager.getCurrentUserKey()
                    if (userCountry.isNotEmpty()) {
                        result.data!!.country = userCountry.lowercase()
                    }
                    result.data!!.payValue = payValue
                    orderInfo.tc(result.data)
                } else {
                    // On the failure path, the tracking event carries the order id (if the server
                    // returned one), the server message and the elapsed time.
                    val orderIdForTrack = result.data?.mOderId ?: StringDecoder.decode("")
                    // Elapsed time in seconds as text; for example, 1530 ms gives "1.53".
                    val elapsedSec = ((System.currentTimeMillis() - startTime) / 1000.0f).toString()
                    val isFullscreen = PipLiveController.active.toString()
                    RequestSender.send(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oierae_gearrl_ap_ceaftyd"), scene.name, product.fromCache.toString(), paySource, orderIdForTrack, result.msg, payValue, null, StringDecoder.decode("tnyeocpi_"), null, null, actionSource, null, null, pageSource, null, null, null, null, null, null, isFullscreen, elapsedSec)
                    // Status and message from the server, with errorMsg standing in when msg is
                    // null.
                    orderStatus.tc(result.status to (result.msg ?: errorMsg))
                }
            } catch (e: Exception) {
                // A cancellation, such as a newer order cancelling purchaseJob, is not reported as
                // a failure. Any other exception reports status -1 with the generic message.
                if (e !is CancellationException) {
                    orderStatus.tc(-1 to errorMsg)
                }
            }
        }
    }

    /**
     * 创建金币商品订单
     */
    fun launchSimpleOrder(
        product: Product,
        paySource: String?,
        payValue: String,
        orderType: Int,
        skuId: String,
        payChannel: String,
        pageSource: String,
        actionSource: String,
        couponType: Int,
        scene: EventScene,
        channelId: String,
        activityId: String,
        amount: Int
    ) {
        val emptyValue = StringDecoder.decode("")
        val productId = product.productId ?: StringDecoder.decode("")
        // freeCoins is read from the product at call time and sent as the fifteenth argument of
        // createCoinOrder.
        val freeCoins = product.freeCoins
        // Shares purchaseJob with launchOrder, so a coin order cancels a pending VIP order and
        // vice versa.
        purchaseJob?.cancel()
        purchaseJob = AppUtils.getViewModelScope(this).launch {
            val startTime = System.currentTimeMillis()
            val errorMsg = UiHelper.getString(R.string.qxy)
            try {
                // H5 and MondayAct scenes send a fixed page name from StringDecoder, and every
                // other scene sends SessionConfig's current value. The same value goes into the
                // log line and into the order request.
                val activePageName = if (scene == EventScene.H5 ||
                    scene == EventScene.MondayAct) {
                    StringDecoder.decode("acitityv")
                } else {
                    SessionConfig.effectiveValue()
                }
                LogModule.Logger.log(
                    StringDecoder.decode("PoeVyiMlewad"),
                    StringDecoder.decode("da=r-t pdiqyegaUt") + paySource +
                            StringDecoder.decode(",=pyoramF") + activePageName +
                            StringDecoder.decode(",nalhl=dcCenlIa") + channelId
                )
                // Looked up on every order, so the request carries the Listener result from that
                // moment.
                val listenerTag = ServiceLocator.get(Listener::class.java).getResult()
                // 非 gp 渠道时启用该配置
                val isHeadless = payChannel != "gp"
                val probe = SdkController()
                probe.enabled = isHeadless
                val platformInfo = probe.getPlatformConfig()

                val api = ServiceFactory.getService(AssetsApi::class.java, true, true)
                // Besides the order fields, the request carries the three NetworkChecker results
                // (rooted, VPN interface, SIM card), fixed true and 0 flags, and
                // DefaultStrings.defaultValue.
                val result = api.createCoinOrder(
                    productId,
                    platformInfo.first,
                    phoneNumber,
                    platformInfo.second,
                    emptyValue,
                    UserManager.store.getToken(),
                    activePageName,
                    paySource ?: StringDecoder.decode(""),
                    true,
                    NetworkChecker.isRooted(),
                    NetworkChecker.hasVpnInterface(),
                    NetworkChecker.hasSimCard(),
                    listenerTag,
                    skuId,
                    freeCoins,
                    true,
                    0,
                    payValue,
                    orderType,
                    DefaultStrings.defaultValue,
                    couponType,
                    channelId,
                    activityId,
                    scene.name,
                    amount
                )

                if (result.isSuccess) {
                    LogModule.Logger.log(
                        StringDecoder.decode("PoeVyiMlewad"),
                        StringDecoder.decode("g detrsc eoe nrecsniecaruos")
                    )
                    val userCountry = UserManager.getCurrentUserKey()
                    if (userCountry.isNotEmpty()) {
                        result.data!!.country = userCountry.lowercase()
                    }
                    result.data!!.payValue = payValue
                    orderInfo.tc(result.data)
                    // Posted on every successful coin order, after orderInfo receives the order
                    // and before the tracking event is sent.
                    EventBus.post(UnknownError())
                    val orderIdForTrack = result.data!!.mOderId ?: StringDecoder.decode("")
                    val elapsedSec = ((System.currentTimeMillis() - startTime) / 1000.0f).toString()
                    val pendingPush = PipLiveController.pipRequested
                    val isFullscreen = PipLiveController.active.toString()
                    // Unlike the failure event, the success event adds skuPrice and the product's
                    // unit symbol followed by originPayAmount.
                    RequestSender.send(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_occd_tuesayrep_rag_eaer"), scene.name, product.fromCache.toString(), paySource ?: StringDecoder.decode(""), orderIdForTrack, null, payValue, null, StringDecoder.decode("tnyeocpi_"), null, null, actionSource, product.skuPrice.toString(), product.unitSymbol + product.originPayAmount, pageSource, null, null, null, null, null, null, isFullscreen, elapsedSec)
                } else {
                    LogModule.Logger.log(
                        StringDecoder.decode("PoeVyiMlewad"),
                        StringDecoder.decode("g deo areorrclf neietain")
                    )
                    val orderIdForTrack = result.data?.mOderId ?: StringDecoder.decode("")
                    val responseMsg = result.msg
                    val elapsedSec = ((System.currentTimeMillis() - startTime) / 1000.0f).toString()
                    val pendingPush = PipLiveController.pipRequested
                    val isFullscreen = PipLiveController.active.toString()
                    RequestSender.send(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oierae_gearrl_ap_ceaftyd"), scene.name, product.fromCache.toString(), paySource ?: StringDecoder.decode(""), orderIdForTrack, responseMsg, payValue, null, StringDecoder.decode("tnyeocpi_"), null, null, actionSource, null, null, pageSource, null, null, null, null, null, null, isFullscreen, elapsedSec)
                    // Same fallback as launchOrder: the server status, with errorMsg used when msg
                    // is null.
                    orderStatus.tc(result.status to (result.msg ?: errorMsg))
                }
            } catch (e: Exception) {
                // Unlike launchOrder, this catch logs and sends the failure tracking event for
                // every exception, cancellation included, with no order id and with the exception
                // message. Only the orderStatus update is skipped for cancellation.
                LogModule.Logger.log(
                    StringDecoder.decode("PoeVyiMlewad"),
                    StringDecoder.decode("g dpenxeicrrootcioneeet   nrae") + "$e"
                )
                val elapsedSec = ((System.currentTimeMillis() - startTime) / 1000.0f).toString()
                val pendingPush = PipLiveController.pipRequested
                val isFullscreen = PipLiveController.active.toString()
                RequestSender.send(StringDecoder.decode("pa_gayep"), StringDecoder.decode("p_oierae_gearrl_ap_ceaftyd"), scene.name, product.fromCache.toString(), paySource ?: StringDecoder.decode(""), null, e.message.toString(), payValue, null, StringDecoder.decode("tnyeocpi_"), null, null, actionSource, null, null, pageSource, null, null, null, null, null, null, isFullscreen, elapsedSec)
                if (e !is CancellationException) {
                    orderStatus.tc(-1 to errorMsg)
                }
            }
        }
    }

    /**
     * 发起支付
     */
    fun startPayment(context: Context, params: PaymentParamModel) {
        // Hands the parameters straight to the repository; nothing here waits for or observes the
        // payment outcome.
        repository.launchPay(context, params)
    }

    /**
     * The recharge dialogs' form: their host activity is one of the app's screens (an [ActivityHost]).
     * The parameters carry the names VipCardActivity passes them by (the page type is the tab id).
     */
    fun loadCoinProducts(activity: androidx.fragment.app.FragmentActivity, pageType: String, isOfferPrice: RequestParams) =
        loadCoinProducts(activity as ActivityHost, pageType, isOfferPrice)

    /**
     * 拉取商品列表
     */
    fun loadCoinProducts(activityHost: ActivityHost, tabId: String, orderParams: RequestParams) {
        // For anchor accounts the call returns before any coroutine starts, so it produces no
        // product list and no error message.
        if (UserManager.isCurrentAnchor()) {
            return
        }
        // This job is not stored in purchaseJob, so product loading neither cancels nor is
        // cancelled by order creation, and overlapping loads can run together.
        AppUtils.getViewModelScope(this).launch {
            try {
                // The tab id is written into the caller's orderParams before both fetches, so the
                // caller's object is modified.
                orderParams.product.type = tabId

                // 第一步: 缓存商品
                val cachedData = repository.fetchOrder(tabId, orderParams) as? CoinProductsData
                LogModule.Logger.d(
                    StringDecoder.decode("PoeVyiMlewad"),
                    StringDecoder.decode("lurdaPd tooc") + "$cachedData"
                )
                if (cachedData != null) {
                    handleCoinProducts(activityHost, cachedData, true, orderParams.product)
                }

                // 第二步: 最新商品
                val result = repository.fetchProducts(tabId, orderParams)

                if (result.isSuccess) {
                    // A success whose data is not CoinProductsData throws a ClassCastException
                    // here, which the catch below handles.
                    handleCoinProducts(activityHost, result.data as CoinProductsData, false, orderParams.product)
                } else {
                    errorMessage.tc(result.msg ?: UiHelper.getString(R.string.qxy))
                }
            } catch (e: Exception) {
                // Any exception in either pass, cancellation included, shows the generic message
                // and is reported to PaymentTracker with the exception text.
                errorMessage.tc(UiHelper.getString(R.string.qxy))
                PaymentTracker.reportError(StringDecoder.decode("coit/__ptecydaupwsop_ynstihr"), "$e")
            }
        }
    }

    /**
     * Decides how a product list is delivered. It either has the repository query products with a
     * CoinProductsUpdater callback, or posts a CoinProductsPoster to the main thread.
     */
    private fun handleCoinProducts(activityHost: ActivityHost, data: CoinProductsData, fromCache: Boolean, product: ProductInfo) {
        val hasGoogleProducts = repository.canAfford(data)
        LogModule.Logger.log(
            StringDecoder.decode("PoeVyiMlewad"),
            StringDecoder.decode("dPpiodt ptaor ucurthccds") + data.coinProducts.size + StringDecoder.decode(",cache=") + fromCache + StringDecoder.decode(" hasGp=") + hasGoogleProducts
        )

        val payTypeDetail = data.payTypeDetail
        // True for every fresh list, but for a cached list only when it offers exactly one pay
        // method. For example, cached data with two payMethods gives false, the same data fetched
        // fresh gives true, and a cached list with null payTypeDetail gives false.
        val singlePaymentList = payTypeDetail?.payMethods?.size == 1 || !fromCache

        // The repository query runs only when canAfford reports true and singlePaymentList holds;
        // otherwise the data is delivered unchanged.
        if (singlePaymentList && hasGoogleProducts) {
            repository.queryProducts(activityHost, data.coinProducts, product, fromCache, CoinProductsUpdater(this, data, fromCache))
        } else {
            LogModule.Logger.log(
                StringDecoder.decode("PoeVyiMlewad"),
                StringDecoder.decode("nueepso a  lcl=csamlchcurs") + fromCache
            )
            System.currentTimeMillis()
            // postAtFrontOfQueue places the poster ahead of messages already waiting on the main
            // looper.
            Handler(Looper.getMainLooper()).postAtFrontOfQueue(CoinProductsPoster(this, data, fromCache))
        }
    }

    /**
     * 创单防抖
     *
     * @return true 表示允许创单, false 表示间隔不足应拦截
     */
    fun canCreateOrder(lastName: String, tabName: String): Boolean {
        val config = UserConfigProvider.get()
        // If the isCreateOrder switch is anything other than 1, including when the config is
        // missing, every order is allowed and lastOrderCache is left untouched.
        if (config?.clientPayConfig?.isCreateOrder != 1) {
            return true
        }

        // The key is built by MiscUtils.concat from the two names, so the same pair of names
        // yields the same key.
        val currentKey = MiscUtils.concat(lastName, tabName)

        // Only a repeat of the stored non-empty key is throttled; a different key passes and
        // replaces the stored one.
        if (lastOrderCache.first.isNotEmpty() && lastOrderCache.first == currentKey) {
            val timeDiff = System.currentTimeMillis() - lastOrderCache.second
            // The interval is in seconds and defaults to 0 when unset. For example, an interval of
            // 3 gives a 3000 ms window: a repeat 1200 ms after the stored time is refused, while
            // one 3500 ms after is allowed.
            val interval = UserConfigProvider.get()?.clientPayConfig?.createOrderInterval ?: 0
            if (timeDiff < interval * 1000) {
                LogModule.Logger.e(
                    StringDecoder.decode("PoeVyiMlewad"),
                    StringDecoder.decode("nw aate eo:trctglla o") + currentKey + StringDecoder.decode(",t:s") + timeDiff
                )
                // A refused call leaves the stored timestamp unchanged, so the window is measured
                // from the last allowed order, not the last attempt.
                return false
            }
        }

        // Every allowed call made while the switch is on records the key and the current time,
        // which restarts the window.
        lastOrderCache = (MiscUtils.concat(lastName, tabName) to System.currentTimeMillis())
        return true
    }

    /**
     * The coin pay screen's names for the same two orders (PayClickListener): a coin order under
     * launchOrder with the coin order's arguments, a VIP card order under launchSimpleOrder with the
     * VIP order's; each goes to the order call its arguments belong to.
     */
    fun launchOrder(
        product: Product, paySource: String?, payValue: String, orderType: Int, skuId: String,
        payChannel: String, pageSource: String, actionSource: String, couponType: Int,
        scene: EventScene, channelId: String, activityId: String, amount: Int
    ) = launchSimpleOrder(
        product, paySource, payValue, orderType, skuId, payChannel, pageSource, actionSource,
        couponType, scene, channelId, activityId, amount
    )

    /**
     * Takes the nine-argument launchOrder's parameters in the same order and passes them through
     * unchanged, so it shares that method's purchaseJob and result fields.
     */
    fun launchSimpleOrder(
        product: Product, paySource: String, payValue: String, skuId: String, payChannel: String,
        pageSource: String, actionSource: String, scene: EventScene, channelId: String
    ) = launchOrder(product, paySource, payValue, skuId, payChannel, pageSource, actionSource, scene, channelId)

    /**
     * The order calls with the view model first, as the payment sheet makes them: a VIP card order
     * ([launchOrder]) or a coin order ([launchSimpleOrder]), the arguments in the same order.
     */
    companion object {
        // Arguments are forwarded by position: targetUid becomes paySource, reason becomes skuId,
        // payType becomes payChannel, wType becomes pageSource, payTagId becomes actionSource, and
        // presetAccount becomes channelId.
        @JvmStatic
        fun createVipOrder(
            viewModel: PurchaseViewModel, product: Product, targetUid: String, payValue: String,
            reason: String, payType: String, wType: String, payTagId: String, scene: EventScene,
            presetAccount: String
        ) = viewModel.launchOrder(product, targetUid, payValue, reason, payType, wType, payTagId, scene, presetAccount)

        // Arguments are forwarded by position: liveGiftBagType becomes orderType, reason becomes
        // skuId, payActType becomes couponType, callChannelId becomes channelId, presetAccount
        // becomes activityId, and customCoins becomes amount. targetUid fills the nullable
        // paySource.
        @JvmStatic
        fun createCoinOrder(
            viewModel: PurchaseViewModel, product: Product, targetUid: String, payValue: String,
            liveGiftBagType: Int, reason: String, payType: String, wType: String, payTagId: String,
            payActType: Int, scene: EventScene, callChannelId: String, presetAccount: String, customCoins: Int
        ) = viewModel.launchSimpleOrder(
            product, targetUid, payValue, liveGiftBagType, reason, payType, wType, payTagId,
            payActType, scene, callChannelId, presetAccount, customCoins
        )
    }
}
