/*
 * Handles coin purchases for PaymentHandler, passing most data fetches straight to
 * PayRepository.instance. checkEntitlement fetches coin products, picks one that covers a price,
 * builds a PaymentParamModel and hands it to launchPay on the main dispatcher. launchPay shows a
 * PaymentDialog inside LiveRoomActivity, starts one of two activities, or, when there are no pay
 * methods, reports, shows a toast and may post an interrupt event. queryProducts works on the
 * PayManager state from a fresh SdkController: it answers from cached SKU prices when it can, and
 * otherwise registers a PurchaseSyncHandler, adds the SKU ids and queries details or starts a
 * connection.
 */
package app.bridge5

import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import api.ApiResponse
import app.account.phonebind.CoinPayActivity
import app.billing4.BillingAction
import app.billing4.BillingManager
import app.billing7.PayManager
import app.billing7.PurchaseSyncHandler
import app.core.Logger as BillingLog
import app.target.AppUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.dispatch2.ActivityHost
import app.event2.EventBus
import app.home.live.room.ui.LiveRoomActivity
import app.message2.AnalyticsTracker
import app.payment.ui.PaymentDialog
import app.crypto.PayReporter.EventReporter
import app.sdk.SdkController
import app.upload4.CoinProductsUpdater
import app.util7.PayRepository
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.data.PageHolder as PayInterruptEvent
import app.model.data.PayMethod2 as PayType
import payment.PaymentHandler
import payment.ProductInfo
import payment.RequestParams
import java.io.Serializable

class CoinPaymentManager : PaymentHandler {
    override suspend fun fetchInfo(): Serializable? =
        PayRepository.instance.buildReportParams()

    override suspend fun fetchVipCard(): VipCardModel? =
        PayRepository.instance.fetchVipCard()

    override suspend fun checkEntitlement(
        context: Context,
        scene: EventScene,
        sceneParam: String,
        extraInfo: PayExtraInfo,
    ): Boolean {
        // The same encoded key is sent as productType in launchPay's failure report.
        val type = StringDecoder.decode("tnyeocpi_")
        val info = extraInfo.couponInfo
        val couponId = info?.couponId
        // A missing coupon falls back to the decoded default string, so a non-null couponId is
        // always passed.
        val params =
            RequestParams(null, extraInfo.windowType, couponId ?: StringDecoder.decode(""), true, 1)
        // A null order result ends here with false, and no payment UI is opened; a non-null result
        // of another type would throw ClassCastException at this cast.
        val data = PayRepository.instance.fetchOrder(type, params) as CoinProductsData?
            ?: return false

        val products = data.coinProducts
        // Example with price 100: for non-VIP products 50+10, 80+30 and a VIP 200+0, the second is
        // chosen because 110 > 100. With price 500 none exceed it, so the last non-VIP (80+30) is
        // used. A sum equal to the price does not qualify. If every product is VIP, product is
        // null and the method returns false.
        val m = extraInfo.price
        // first non-VIP product whose coins exceed the price, else the last non-VIP product
        val product = products.firstOrNull { it.displayCoins + it.extraGiveCoins > m && !it.vipType() }
            ?: products.lastOrNull { !it.vipType() }

        Logger.d(
            StringDecoder.decode("PraHplyee"),
            StringDecoder.decode("cottxn=e") + context + StringDecoder.decode(",price=") + m + StringDecoder.decode(",ihtacr=ePmc") + product?.displayCoins + StringDecoder.decode(",yet=p") + extraInfo.windowType + StringDecoder.decode(",nalhl=dcCenlIa") + extraInfo.callChannelId
        )

        // True only means a launch was dispatched, not that the payment finished.
        return if (product != null) {
            // Each call gets a new payTagId; directPay is fixed to true here, and empty strings
            // replace a missing coupon or channel id.
            val paymentParamModel = PaymentParamModel(
                payTagId = AppUtils.timestampedId(),
                productId = product.productId ?: StringDecoder.decode(""),
                productsData = data,
                payScene = scene,
                targetUid = sceneParam,
                wType = StringDecoder.decode("ceonapig_"),
                directPay = true,
                couponId = extraInfo.couponInfo?.couponId ?: StringDecoder.decode(""),
                callChannelId = extraInfo.callChannelId ?: StringDecoder.decode(""),
                needPayInterruptEvent = extraInfo.needPayInterruptEvent,
            )
            // launchPay opens fragments or activities, so it runs on Main; this suspend call waits
            // until launchPay returns.
            withContext(Dispatchers.Main) {
                launchPay(context, paymentParamModel)
            }
            true
        } else {
            false
        }
    }

    override fun setListener(host: ActivityHost) {
        // The coroutine uses the host's lifecycle scope on IO, so it is cancelled with that
        // lifecycle; the host is added as a listener of the SDK state.
        host.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val controller = SdkController()
            controller.enabled = false
            controller.getSdkState().addListener(host)
        }
    }

    override fun launchPay(context: Context, model: PaymentParamModel) {
        val payMethods = model.productsData.payTypeDetail?.payMethods
        // The payment UI opens when pay methods exist or the product type is "type_coin";
        // otherwise the failure path below runs.
        if (!payMethods.isNullOrEmpty() || model.productType == "type_coin") {
            // The in-room fragment path needs both a LiveRoomActivity context and a client pay
            // config with directPay set.
            if (context is LiveRoomActivity) {
                val clientPayConfig = UserConfigProvider.getUserConfig()?.clientPayConfig
                if (clientPayConfig != null && clientPayConfig.directPay) {
                    // show the payment panel as a fragment, replacing any one already shown
                    val supportFragmentManager = context.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // Any fragment already under this tag is removed in the same transaction, so
                    // at most one panel with this tag stays attached.
                    val existing = supportFragmentManager.findFragmentByTag(StringDecoder.decode("hmpfl_ytnaae"))
                    if (existing != null) {
                        transaction.remove(existing)
                        Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("heyamt snpa"))
                    }
                    val fragment = PaymentDialog()
                    val bundle = Bundle()
                    // The model goes under the same decoded key that the intent extra uses below,
                    // so both screens read it the same way.
                    bundle.putSerializable(StringDecoder.decode("kme_rayap"), model)
                    fragment.arguments = bundle
                    transaction.add(fragment, StringDecoder.decode("hmpfl_ytnaae"))
                    Logger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("aeyamt dnpd"))
                    // commitAllowingStateLoss still commits after the activity state is saved, but
                    // the change can be lost if the activity is later restored.
                    transaction.commitAllowingStateLoss()
                    return
                }
            }
            // Reached for contexts other than LiveRoomActivity or when directPay is off; directPay
            // picks HalfPaymentActivity, otherwise CoinPayActivity.
            val clientPayConfig = UserConfigProvider.getUserConfig()?.clientPayConfig
            val target = if (clientPayConfig != null && clientPayConfig.directPay) {
                HalfPaymentActivity::class.java
            } else {
                CoinPayActivity::class.java
            }
            val intent = Intent(context, target)
            intent.putExtra(StringDecoder.decode("kme_rayap"), model)
            context.startActivity(intent)
            return
        }
        // Failure path: no pay methods and not a coin product, so the failure is reported and a
        // toast is shown instead of opening the UI.
        val wType = model.wType
        val payTagId = model.payTagId
        AnalyticsTracker.report(
            StringDecoder.decode("podwyiwan_"),
            StringDecoder.decode("po__lr_ocykdwrranciiew"),
            reason = StringDecoder.decode("ey_rhrtodalnemolp_u_r"),
            productType = StringDecoder.decode("tnyeocpi_"),
            payTagId = payTagId,
            wType = wType,
        )
        ToastHelper.show(context.getString(R.string.jb2))
        // The flag is cleared before posting, so the same model posts the interrupt event at most
        // once.
        if (model.needPayInterruptEvent) {
            model.needPayInterruptEvent = false
            val payType = if (model.productType == "type_coin") PayType.Coin else PayType.Vip
            EventBus.post(PayInterruptEvent(payType))
        }
    }

    override suspend fun fetchProducts(type: String, params: RequestParams): ApiResponse<CoinProductsData> =
        PayRepository.instance.fetchProducts(type, params)

    override suspend fun fetchOrder(type: String, params: RequestParams): Serializable? =
        PayRepository.instance.fetchOrder(type, params)

    /**
     * True only when a pay method of type "gp" exists; a null payTypeDetail or null methods list
     * gives false.
     */
    override fun canAfford(data: CoinProductsData): Boolean {
        val find = data.payTypeDetail?.payMethods?.find { it.type == "gp" }
        return find != null
    }

    override fun queryProducts(
        host: ActivityHost,
        productIds: List<Product>,
        productsData: ProductInfo,
        cachePrice: Boolean,
        onSuccess: CoinProductsUpdater,
    ) {
        // A new controller is made per call with enabled set to false, and the rest runs only if
        // its state is a PayManager; otherwise onSuccess is never called.
        val controller = SdkController()
        controller.enabled = false
        val state = controller.getSdkState()
        if (state is PayManager) {
            // An empty list only logs and shows a toast; onSuccess is not invoked.
            if (productIds.isEmpty()) {
                Logger.e(
                    StringDecoder.decode("xsghp_"),
                    StringDecoder.decode("ip noEasttPsrymcuit ypdi")
                )
                ToastHelper.show(host.getString(R.string.jte))
            } else {
                // Entries with null or empty productId are dropped for the SKU list, but cached
                // price matching and PurchaseSyncHandler still get the full productIds.
                val filtered = productIds.filter { !it.productId.isNullOrEmpty() }
                val list = ArrayList(filtered)
                Logger.log(
                    StringDecoder.decode("xsghp_"),
                    StringDecoder.decode("qortdp rceuuy ") + list.size
                )
                val priceMap = state.skuPriceMap
                // Cached prices are looked up by productsData.type.
                val cachedPrices = priceMap[productsData.type]
                // Cached prices are used only when cachePrice is set, the cache is non-empty and
                // applySkuPrices matches at least one product; otherwise a fresh query follows.
                if (cachePrice && !cachedPrices.isNullOrEmpty()) {
                    val matchProductPrices = PayManager.applySkuPrices(productIds, cachedPrices)
                    if (matchProductPrices.isNotEmpty()) {
                        onSuccess.invoke(matchProductPrices)
                        return
                    }
                }
                // The handler holds onSuccess and cachePrice for the query result and replaces any
                // handler set by an earlier call.
                state.managerFactory = PurchaseSyncHandler(
                    state,
                    productIds,
                    productsData,
                    cachePrice,
                    onSuccess
                )
                state.registerActivity(host)
                val inAppPurchaseIds = list.map { product ->
                    product.productId ?: StringDecoder.decode("")
                }.toMutableList()
                val skuManager = state.getListenerManager()
                val skuMessage =
                    "set skus inapp size: " + inAppPurchaseIds.size + ", subs size: null, auto consume size: null"
                BillingLog.d(BillingManager.TAG, skuMessage)
                // Ids already in inappSkus are skipped, so repeated queries do not add duplicates.
                for (id in inAppPurchaseIds) {
                    val skus = skuManager.inappSkus
                    if (!skus.contains(id)) {
                        skus.add(id)
                    }
                }
                EventReporter.reportInfo(
                    skuManager.userId,
                    skuManager.appId,
                    "set skus inapp size: " + inAppPurchaseIds.size + ", subs size: null, auto consume size: null"
                )
                val listenerManager = state.getListenerManager()
                val localClassName = host.localClassName
                val payResultCallback = StringDecoder.decode("ipapn")
                val billingClient = listenerManager.billingClient
                // Without a billing client no query is made: the error is logged and reported, and
                // every listener gets a QUERY result with the message and a flag that is true when
                // its message equals the host's class name.
                if (billingClient == null) {
                    val errorMsg =
                        StringDecoder.decode("bcseediiueksllqeiir nnrlt i ylbalt lungus.eof   ")
                    BillingLog.e(BillingManager.TAG, errorMsg)
                    EventReporter.reportError(listenerManager.userId, listenerManager.appId, errorMsg)
                    val listeners = listenerManager.listeners
                    // The lock is held while the listeners are walked, so callbacks run inside it.
                    synchronized(listeners) {
                        val iterator = listenerManager.listeners.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            next.onSuccess(
                                BillingAction.QUERY,
                                errorMsg,
                                localClassName == next.message
                            )
                        }
                    }
                } else {
                    // A ready client queries SKU details at once; if it is not ready and no
                    // connection is in progress, a connection starts with a callback that carries
                    // the same class name and key, and if one is already connecting nothing more
                    // is done here.
                    billingClient.isReady().let {
                        if (it) {
                            listenerManager.querySkuDetails(localClassName, payResultCallback)
                        } else if (!listenerManager.connecting) {
                            BillingLog.d(
                                BillingManager.TAG,
                                StringDecoder.decode("rtg qusc ertnibyi i eeee.lraleelki bsclonnonfd tcu")
                            )
                            val userId = listenerManager.userId
                            val appId = listenerManager.appId
                            EventReporter.reportOrder(userId, appId)
                            listenerManager.startConnection(
                                listenerManager.ConnectionCallback(
                                    localClassName,
                                    payResultCallback
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
