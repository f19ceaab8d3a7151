package app.billing4

import app.billing3.GooglePlayOrderResponse
import pay.net.Callback2
import app.core.AppInfo
import app.core.Logger
import app.core.Logger.LogTag
import app.crypto.PayReporter
import app.device.util.AppUtils
import app.lifecycle.PaySdkContext
import app.live.ui.LaunchBillingFlowListener
import app.order.OrderRow
import app.pay4.PayResult
import payment.flow.PayFlow
import payment.cache.PayOrderCache
import StringDecoder.StringDecoder
import app.util.ReportLogger
import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.prirerex.pay3.old.googleplay.billing.db.BillingDatabase
import com.base.paysdk.pay.model.PayError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 我们的计费管理器类，包装我们对计费客户端的更高级别的调用
 */
class BillingManager {

    /**
     * Holds the single shared manager; the JVM creates it on first access to InstanceHolder.
     */
    object InstanceHolder {
        val instance = BillingManager()
    }

    /** The same shared manager under the name the pay order handler and the billing initializer read it by. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE: BillingManager = InstanceHolder.instance
        }
    }

    /**
     * Null until set elsewhere; the methods below either check it first or dereference it with !!,
     * which throws NullPointerException when it is null.
     */
    var billingClient: BillingClient? = null
    /**
     * True from the call to startConnection until either setup callback fires; the acknowledge and
     * consume paths check it so they don't start a second connection while one is pending.
     */
    var connecting = false
    @JvmField
    var connectRetries = 0
    var sendRetries = 0
    @JvmField
    var syncVersion = 0

    @JvmField
    var userId: String? = null
    @JvmField
    var appId: String? = null
    @JvmField
    var userInfo: GooglePlayOrderResponse? = null

    var payCallback: PayFlow.ResultListener? = null

    /**
     * inappSkus and subsSkus drive querySkuDetails and getSkuType, while consumableSkus decides
     * between acknowledging and consuming.
     */
    val inappSkus = ArrayList<String>()
    val subsSkus = ArrayList<String>()
    val consumableSkus = ArrayList<String>()

    @JvmField
    var database: BillingDatabase? = null
    /**
     * Copy-on-write, so each loop sees a snapshot; callers still synchronize on it so that
     * notification loops and removal don't interleave.
     */
    val listeners: MutableList<EventHandler> = CopyOnWriteArrayList()
    /**
     * Purchases already sent for consumption, matched by Purchase equality; entries are never
     * removed, so each purchase is consumed at most once per manager.
     */
    @JvmField
    val handledPurchases: MutableSet<Purchase> = HashSet()

    /**
     * Work runs on the IO dispatcher; uncaught failures in launched jobs go to
     * BillingExceptionHandler, which only logs them.
     */
    val scope = CoroutineScope(Dispatchers.IO + AppUtils.createDefaultBuilder() + BillingExceptionHandler(CoroutineExceptionHandler))

    // 延迟映射
    val lazyViewModel by lazy {
        // Built on first access and bound to this manager.
        PurchaseUpdateHandler(this)
    }

    /**
     * 启动与 Google Play 的连接。
     */
    fun startConnection(listener: PurchaseListener) {
        Logger.logDebug(TAG, StringDecoder.decode("rtnocncnoeei"))
        // Set before the call so that a caller arriving while setup is pending sees a connection
        // in progress.
        connecting = true
        // Local copy, so the client checked for null is the one connected; when it is null nothing
        // is started and no callback fires.
        val billingClient = billingClient
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connecting = false
                val responseCode = billingResult.responseCode
                // onReady fires only for OK; any other code passes the full result to onFailure.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.logDebug(TAG, StringDecoder.decode("rtoc encucesn."))
                    ReportLogger.getInstance()
                        .report(
                            PaySdkContext.PayManager.getApplication(),
                            StringDecoder.decode("brtinlnlc_c_oceugnsei"),
                            userId ?: StringDecoder.decode(""),
                            StringDecoder.decode("g_pem_ydiaam"),
                            appId ?: StringDecoder.decode(""),
                            StringDecoder.decode("pnahnl_yeca"),
                            StringDecoder.decode("gl_epygoalo"),
                            StringDecoder.decode("pakd_m_ynsa"),
                            StringDecoder.decode("pay_sdk"),
                            StringDecoder.decode("mgs"),
                            StringDecoder.decode("")
                        )
                    listener.onReady()
                } else {
                    Logger.logDebug(TAG, "reconnect fail, code: $responseCode msg: ${billingResult.debugMessage}")
                    PayReporter.EventReporter.reportOrder(
                        userId, appId, billingResult.responseCode.toString(), billingResult.debugMessage
                    )
                    listener.onFailure(billingResult)
                }
            }

            // Fired when an established connection drops; the listener gets onDone, not onFailure.
            override fun onBillingServiceDisconnected() {
                Logger.logDebug(TAG, StringDecoder.decode("rtncieccetdensnn o.dcoe"))
                connecting = false
                listener.onDone()
                PayReporter.EventReporter.reportOrder(
                    userId, appId, null, StringDecoder.decode("rtncieccetdensnn o.dcoe")
                )
            }
        })
    }

    /**
     * Acknowledges unacknowledged purchases of consumable items and consumes all other purchased items;
     * purchases in any other state are reported to the listeners.
     */
    fun autoHandlePurchaseList(tag: String, list: List<*>) {

        // Elements must be Purchase; anything else throws ClassCastException when the loop reads
        // it.
        @Suppress("UNCHECKED_CAST")
        for (any in list as List<Purchase>) {
            // 1 is the purchased state; pending or unspecified purchases are only reported to
            // listeners.
            if (any.purchaseState == 1) {
                Logger.logDebug(TAG, "autoHandlePurchaseList purchase info = $any")
                var subscriptionItem = false
                var mixedItems = false
                // The first consumable product sets the flag, and a non-consumable after it marks
                // the purchase mixed. For products [c1 (consumable), p2], mixedItems becomes true
                // and the purchase is consumed instead of acknowledged.
                for (uid in any.products) {
                    if (consumableSkus.contains(uid)) {
                        subscriptionItem = true
                    } else if (subscriptionItem) {
                        // Purchase cannot contain a combination of consumable
                        // and non-consumable items.
                        Logger.logError(
                            TAG,
                            "Purchase cannot contain a mixture of consumable and non-consumable items: " + any.products
                        )
                        mixedItems = true
                        break
                    }
                }
                // A missing acknowledged field counts as acknowledged, so such a purchase goes to
                // consume.
                if (!mixedItems && subscriptionItem && !org.json.JSONObject(any.originalJson).optBoolean(
                        "acknowledged", true
                    )
                ) {
                    acknowledgePurchase(any, tag)
                } else {
                    autoConsumePurchase(any, tag)
                }
            } else {
                synchronized(listeners) {
                    for (listener in listeners) {
                        // The last argument is true only for listeners registered under the
                        // calling tag.
                        listener.onSuccess(
                            Operation.SYNC,
                            "purchase state is ${any.purchaseState}.",
                            tag == listener.message
                        )
                    }
                }
                Logger.logDebug(TAG, "purchase state is ${any.purchaseState}")
            }
        }
    }

    /**
     * 在此处确认应用内商品
     */
    fun acknowledgePurchase(
        purchase: Purchase, tag: String
    ) {
        // With no client, every listener gets an ACKNOWLEDGE error and nothing is retried.
        if (billingClient == null) {
            Logger.logDebug(
                TAG, StringDecoder.decode("bcsetwlel nin od uugifknlcgoeiat  lbieaeoln .rl")
            )
            PayReporter.EventReporter.reportError(
                userId, appId, StringDecoder.decode("bcsetwlel nin od uugifknlcgoeiat  lbieaeoln .rl")
            )
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onSuccess(
                        Operation.ACKNOWLEDGE,
                        StringDecoder.decode("bcsetwlel nin od uugifknlcgoeiat  lbieaeoln .rl"),
                        tag == listener.message
                    )
                }
            }
            return
        }
        if (!billingClient!!.isReady()) {
            // While a connection is pending, no new attempt is made and this call does not
            // acknowledge the purchase.
            if (!connecting) {
                Logger.logDebug(TAG, StringDecoder.decode("rtg an. cf de oceltoeleoneannwi orcebkiigecltunlb"))
                PayReporter.EventReporter.reportReconnect(userId, appId)
                startConnection(object : PurchaseListener {
                    // Acknowledge runs only after setup reports OK.
                    override fun onReady() {
                        doAcknowledge(purchase, tag)
                    }

                    // A dropped connection reaches listeners as onStart.
                    override fun onDone() {
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onStart()
                            }
                        }
                    }

                    // A setup failure reaches listeners as a CONNECTION progress event carrying
                    // the response code.
                    override fun onFailure(billingResult: BillingResult) {
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onProgress(
                                    Operation.CONNECTION,
                                    billingResult.responseCode,
                                    tag == listener.message
                                )
                            }
                        }
                    }
                })
            }
        } else {
            doAcknowledge(purchase, tag)
        }
    }

    /**
     * products must be non-empty because products[0] is used for reporting; a null purchase token
     * throws IllegalArgumentException after the report has been sent.
     */
    fun doAcknowledge(purchase: Purchase, tag: String) {
        Logger.logDebug(TAG, StringDecoder.decode("an ekpulhcracw.ee oogsadtu"))
        PayReporter.EventReporter.reportPurchase(
            this.userId,
            this.appId,
            StringDecoder.decode("banitlnklciwueea_og_gdol"),
            null,
            purchase.products[0],
            purchase.purchaseToken,
            getSkuType(purchase.products[0]),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val purchaseToken = purchase.purchaseToken
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The result goes to CacheManager with the tag.
        billingClient!!.acknowledgePurchase(params, CacheManager(this, purchase, tag))
    }

    /**
     * Same request as doAcknowledge, but it reports userInfo, needs no tag and answers through
     * PurchaseAcknowledgeListener.
     */
    fun acknowledge(purchase: Purchase) {
        Logger.logDebug(TAG, StringDecoder.decode("adhoukpnce.a erelwsgc"))
        PayReporter.EventReporter.reportPurchase(
            this.userId,
            this.appId,
            StringDecoder.decode("badge_eniilwglkclon"),
            this.userInfo,
            purchase.products[0],
            purchase.purchaseToken,
            getSkuType(purchase.products[0]),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val purchaseToken = purchase.purchaseToken
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient!!.acknowledgePurchase(params, PurchaseAcknowledgeListener(0, this, purchase))
    }

    /**
     * 在此处消费消耗品
     */
    fun autoConsumePurchase(
        purchase: Purchase, tag: String
    ) {
        // Same null-client handling as acknowledgePurchase, reported as CONSUME.
        if (billingClient == null) {
            Logger.logDebug(TAG, StringDecoder.decode("bcsetmgif ielu.nbonuoilnielolrlcnteu  a  s "))
            PayReporter.EventReporter.reportError(
                userId, appId, StringDecoder.decode("bcsetmgif ielu.nbonuoilnielolrlcnteu  a  s ")
            )
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onSuccess(
                        Operation.CONSUME,
                        StringDecoder.decode("bcsetmgif ielu.nbonuoilnielolrlcnteu  a  s "),
                        tag == listener.message
                    )
                }
            }
            return
        }
        if (!billingClient!!.isReady()) {
            if (!connecting) {
                Logger.logDebug(TAG, StringDecoder.decode("rtg asnln ue fconon eoni be.lmcebctriltuceeio"))
                PayReporter.EventReporter.reportReconnect(userId, appId)
                startConnection(object : PurchaseListener {
                    override fun onReady() {
                        consumePurchase(purchase, tag)
                    }

                    override fun onDone() {
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onStart()
                            }
                        }
                    }

                    override fun onFailure(billingResult: BillingResult) {
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onProgress(
                                    Operation.CONNECTION,
                                    billingResult.responseCode,
                                    tag == listener.message
                                )
                            }
                        }
                    }

                })
            }
        } else {
            Logger.logDebug(TAG, "startAutoConsumePurchase = ${purchase.orderId}")
            consumePurchase(purchase, tag)
        }
    }

    /**
     * products must be non-empty because products[0] is used for reporting and type lookup.
     */
    fun consumePurchase(purchase: Purchase, tag: String) {
        // each purchase is consumed only once
        if (handledPurchases.contains(purchase)) {
            return
        }
        Logger.logDebug(TAG, StringDecoder.decode("asco .meetrn sauoupchu"))
        PayReporter.EventReporter.reportPurchase(
            this.userId,
            this.appId,
            StringDecoder.decode("basnoin_e_ullgomutic"),
            null,
            purchase.products[0],
            purchase.purchaseToken,
            getSkuType(purchase.products[0]),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Marked before the async call, so a repeat call returns early, both while the consume is
        // in flight and after it fails.
        handledPurchases.add(purchase)
        val builder = ConsumeParams.newBuilder()
        builder.setPurchaseToken(purchase.purchaseToken)
        val params = builder.build()
        billingClient!!.consumeAsync(params, ConsumeListener(this, purchase, tag))
    }

    /**
     * Shares handledPurchases with consumePurchase, so a purchase consumed through either method
     * is skipped by both.
     */
    fun consume(purchase: Purchase) {
        if (handledPurchases.contains(purchase)) {
            Logger.logDebug(TAG, StringDecoder.decode("p u .iiohnpcsce rnugsrosssacni em"))
            return
        }
        Logger.logDebug(TAG, StringDecoder.decode("cp.unhesesomcrua "))
        PayReporter.EventReporter.reportPurchase(
            this.userId,
            this.appId,
            StringDecoder.decode("bclsgleminnoiu_"),
            this.userInfo,
            purchase.products[0],
            purchase.purchaseToken,
            getSkuType(purchase.products[0]),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        handledPurchases.add(purchase)
        val builder = ConsumeParams.newBuilder()
        builder.setPurchaseToken(purchase.purchaseToken)
        val params = builder.build()
        billingClient!!.consumeAsync(params, PurchaseConsumeListener(this, purchase))
    }

    /**
     * type must be exactly "inapp" or "subs"; any other value, or an empty sku list for that type,
     * sends a QUERY error to listeners instead of querying.
     */
    fun querySkuDetails(tag: String?, type: String?) {
        Logger.logDebug(TAG, "query " + type + " sku info from " + tag)
        ReportLogger.getInstance().report(
            PaySdkContext.PayManager.getApplication(),
            StringDecoder.decode("bquulyglksinrei__"),
            userId ?: StringDecoder.decode(""),
            StringDecoder.decode("g_pem_ydiaam"),
            appId ?: StringDecoder.decode(""),
            StringDecoder.decode("pnahnl_yeca"),
            StringDecoder.decode("gl_epygoalo"),
            StringDecoder.decode("pakd_m_ynsa"),
            StringDecoder.decode("pay_sdk"),
        )
        val products = ArrayList<QueryProductDetailsParams.Product>()
        if (type == "inapp") {
            for (skusId in inappSkus) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(skusId).setProductType(StringDecoder.decode("ipapn")).build()
                )
            }
        } else if (type == "subs") {
            for (skusId in subsSkus) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(skusId).setProductType(StringDecoder.decode("susb")).build()
                )
            }
        }
        if (products.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products).build()
            // There is no null or ready check here; a null client throws NullPointerException.
            billingClient!!.queryProductDetailsAsync(
                params,
                SkuDetailsListener(this, type, tag)
            )
        } else {
            Logger.logDebug(
                TAG, StringDecoder.decode("qussudips mks.aee tyl ei tylirt ")
            )
            PayReporter.EventReporter.reportError(
                userId, appId, StringDecoder.decode("qussudips mks.aee tyl ei tylirt ")
            )
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onSuccess(
                        Operation.QUERY,
                        StringDecoder.decode("qussudips mks.aee tyl ei tylirt "),
                        tag == listener.message
                    )
                }
            }
        }
    }

    fun syncOrdersForActivity(activity: Activity) {
        // The tag is the activity's localClassName, the same key that listener.message is compared
        // with and that removeListenersForActivity removes by.
        val tag = activity.localClassName
        Logger.logDebug(TAG, "sync inapp order. tag: $tag")
        val reportSkuType = StringDecoder.decode("ipapn")
        ReportLogger.getInstance()
            .report(
                PaySdkContext.PayManager.getApplication(),
                StringDecoder.decode("bsnlli_cngiy"),
                userId ?: StringDecoder.decode(""),
                StringDecoder.decode("g_pem_ydiaam"),
                appId ?: StringDecoder.decode(""),
                StringDecoder.decode("pnahnl_yeca"),
                StringDecoder.decode("gl_epygoalo"),
                StringDecoder.decode("pakd_m_ynsa"),
                StringDecoder.decode("pay_sdk"),
                StringDecoder.decode("mgs"),
                tag,
                StringDecoder.decode("sk_pyuet"),
                reportSkuType
            )
        val inappSku = StringDecoder.decode("ipapn")
        // With no client, listeners get a SYNC error here and a HISTORY error from
        // queryPurchaseHistory below.
        if (billingClient == null) {
            Logger.logError(
                TAG, StringDecoder.decode("bcshehit rag  ulircll nlpin.usnee he nwslifer")
            )
            PayReporter.EventReporter.reportError(
                userId, appId, StringDecoder.decode("bcshehit rag  ulircll nlpin.usnee he nwslifer")
            )
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onSuccess(
                        Operation.SYNC,
                        StringDecoder.decode("bcsefrlnlrui fseebhl  atesne rnogrih  lecilpui"),
                        tag == listener.message
                    )
                }
            }
        } else {
            if (!billingClient!!.isReady()) {
                Logger.logDebug(TAG, StringDecoder.decode("rtg rp. cfeae oheltreleunesnnri orceb iishclfencb"))
                PayReporter.EventReporter.reportReconnect(userId, appId)
                // Reconnects and hands the in-app type and this tag to CallStateTransferChain.
                startConnection(
                    CallStateTransferChain(
                        this,
                        inappSku,
                        tag
                    )
                )
            } else {
                queryPurchases(inappSku, tag)
            }
        }
        // The coroutine and the history query start whatever the client state;
        // queryPurchaseHistory does its own checks.
        scope.launch(block = SyncOrdersCoroutine(this@BillingManager, tag, null) as suspend CoroutineScope.() -> Unit)
        queryPurchaseHistory(tag)
    }

    fun queryPurchaseHistory(tag: String) {
        val inappSku = StringDecoder.decode("ipapn")
        if (billingClient == null) {
            Logger.logError(TAG, StringDecoder.decode("bcshyy  niltwhiiqreeonulltnsui in r.l lge "))
            PayReporter.EventReporter.reportError(
                userId, appId, StringDecoder.decode("bcshyy  niltwhiiqreeonulltnsui in r.l lge ")
            )
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onSuccess(
                        Operation.HISTORY,
                        StringDecoder.decode("bcseeon brylu t luitrrnelnheyi  .olgiifsi lq"),
                        tag == listener.message
                    )
                }
            }
        } else {
            if (!billingClient!!.isReady()) {
                Logger.logDebug(TAG, StringDecoder.decode("rtg qsrciirhuoltey.lbycelupcnie rsctnoaehfn n  rei eboe"))
                PayReporter.EventReporter.reportReconnect(userId, appId)
                startConnection(
                    GameRewardBulletChat(
                        this,
                        inappSku,
                        tag
                    )
                )
            } else {
                queryPurchaseHistoryAsync(inappSku, tag)
            }
        }
    }

    fun queryPurchases(type: String?, tag: String) {
        Logger.logDebug(TAG, "refresh purchase. $type")
        ReportLogger.getInstance()
            .report(
                PaySdkContext.PayManager.getApplication(),
                StringDecoder.decode("bqrlyeesrlu_iahigp_ncu"),
                userId ?: StringDecoder.decode(""),
                StringDecoder.decode("g_pem_ydiaam"),
                appId ?: StringDecoder.decode(""),
                StringDecoder.decode("pnahnl_yeca"),
                StringDecoder.decode("gl_epygoalo"),
                StringDecoder.decode("pakd_m_ynsa"),
                StringDecoder.decode("pay_sdk"),
                StringDecoder.decode("mgs"),
                tag,
                StringDecoder.decode("sk_pyuet"),
                type
            )
        // Checked after the report, so a null type is still reported before
        // IllegalArgumentException is thrown.
        requireNotNull(type) { "Product type must be set" }
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        // Throws NullPointerException when no client is set.
        val billingClient = this.billingClient!!
        val listener = PurchaseQueryListener(this, tag, type)
        // When the client isn't ready or the product type is empty, billing answers the listener
        // itself with that result, so the caller gets a response even though no query is sent.
        billingClient.queryPurchasesAsync(params, listener)
    }

    fun queryPurchaseHistoryAsync(inappsku: String, tag: String) {
        Logger.logDebug(TAG, "query history purchase. $inappsku")
        ReportLogger.getInstance()
            .report(
                PaySdkContext.PayManager.getApplication(),
                StringDecoder.decode("bhltglyrinsiio_"),
                userId ?: StringDecoder.decode(""),
                StringDecoder.decode("g_pem_ydiaam"),
                appId ?: StringDecoder.decode(""),
                StringDecoder.decode("pnahnl_yeca"),
                StringDecoder.decode("gl_epygoalo"),
                StringDecoder.decode("pakd_m_ynsa"),
                StringDecoder.decode("pay_sdk"),
                StringDecoder.decode("mgs"),
                tag,
                StringDecoder.decode("sk_pyuet"),
                inappsku
            )
        // Same structure as queryPurchases; each early answer passes a null list to the listener.
        val billingClient = this.billingClient!!
        val listener = PurchaseHistoryListener(this, tag, inappsku)
        billingClient.queryPurchaseHistoryAsync(inappsku, listener)
    }

    /**
     * sku is used as the product type; the product id comes from userInfo and falls back to
     * FluentLogger.s("") when none is set.
     */
    fun queryProductDetailsForActivity(activity: Activity, sku: String) {
        val products = ArrayList<QueryProductDetailsParams.Product>()
        val productId = userInfo?.productId ?: StringDecoder.decode("")
        products.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(sku).build()
        )
        Logger.logDebug(TAG, StringDecoder.decode("qus ek uetr.eerlhdr ciuobs afsaeyp"))
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient!!.queryProductDetailsAsync(params, LaunchBillingFlowListener(
            this@BillingManager,
            activity
        ))
    }

    fun syncPurchaseToServer(
        order: OrderRow, tag: String, purchase: Purchase?
    ) {
        Logger.logDebug(
            TAG,
            "sync purchase to server." + " order id = " + order.orderId + " product id = " + order.productId + " uid = " + order.userId
        )
        val pid = order.productId
        // Without a Purchase only the order row is available, so these params carry fewer entries
        // than buildPurchaseParams produces.
        val params = if (purchase != null) {
            buildPurchaseParams(purchase)
        } else {
            val map = LinkedHashMap<String, String?>()
            map[StringDecoder.decode("paegNekcmaa")] =
                AppInfo.identify(PaySdkContext.PayManager.getApplication())
            map[StringDecoder.decode("pdrdtcoIu")] = pid
            map[StringDecoder.decode("suk")] = pid
            map[StringDecoder.decode("pThuekncesroa")] = order.purchaseToken
            map[StringDecoder.decode("sk_pyuet")] = getSkuType(pid)
            map[StringDecoder.decode("udi")] = userId ?: StringDecoder.decode("")
            map
        }
        // The request id is the current millis plus appId; for example, 1234 and "a1" give
        // "1234a1", and a null appId appends "null".
        val tid = System.currentTimeMillis().toString() + appId
        PayReporter.EventReporter.reportPayOrder(
            this.userId,
            this.appId,
            StringDecoder.decode("bsvgr_rciieselnyl_n"),
            order,
            getSkuType(pid),
            StringDecoder.decode("")
        )
        PayOrderCache.create(
            PaySdkContext.PayManager.getApplication(),
            appId,
            order.orderId ?: StringDecoder.decode(""),
            tid,
            StringDecoder.decode("gl_epygoalo"),
            params,
            userId,
            object : Callback2<PayResult?> {
                override fun onSuccess(data: PayResult?) {
                    // A success resets the counter shared with sendPurchaseInfo.
                    sendRetries = 0
                    Logger.logDebug(TAG, StringDecoder.decode("sc spt us.srheaco yvruc ener"))
                    PayReporter.EventReporter.reportPayOrder(
                        this@BillingManager.userId,
                        this@BillingManager.appId,
                        StringDecoder.decode("bsiniuc_gysll_nc"),
                        order,
                        getSkuType(pid),
                        data?.toString()
                    )
                    synchronized(listeners) {
                        for (listener in listeners) {
                            // When pid is in neither sku list, the owned type falls back to the
                            // same type string used for in-app queries.
                            listener.onOwned(
                                getSkuType(pid)
                                    ?: StringDecoder.decode("ipapn"), pid, tag == listener.message
                            )
                        }
                    }
                    scope.launch(block = DeliverResultCoroutine(this@BillingManager, order, null) as suspend CoroutineScope.() -> Unit)
                }

                override fun onError(exception: java.lang.Exception?) {
                    Logger.logDebug(TAG, StringDecoder.decode("sc f  rctarrnsyeu eh.lpsevaio"))
                    PayReporter.EventReporter.reportPayOrder(
                        this@BillingManager.userId,
                        this@BillingManager.appId,
                        StringDecoder.decode("bslyl_gliaincnif_"),
                        order,
                        getSkuType(pid),
                        exception?.message ?: StringDecoder.decode("r plfsneiseao.")
                    )
                }
            }).execute()
    }

    fun sendPurchaseInfo(purchase: Purchase) {
        Logger.logDebug(
            TAG,
            "send purchase info to server. skus size = " + purchase.products.size
        )
        PayReporter.EventReporter.reportPurchase(
            this.userId,
            this.appId,
            StringDecoder.decode("bslcdgn__likib"),
            this.userInfo,
            purchase.products[0],
            purchase.purchaseToken,
            getSkuType(purchase.products[0]),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val params = buildPurchaseParams(purchase)
        val tid = System.currentTimeMillis().toString() + appId
        Logger.logDebug(
            TAG,
            "sendInfoToServer tid = $tid}"
        )
        PayOrderCache.create(
            PaySdkContext.PayManager.getApplication(),
            appId,
            this@BillingManager.userInfo?.orderId,
            tid,
            StringDecoder.decode("gl_epygoalo"),
            params,
            userId,
            object : Callback2<PayResult> {

                override fun onSuccess(data: PayResult?) {
                    sendRetries = 0
                    PayReporter.EventReporter.reportPurchase(
                        this@BillingManager.userId,
                        this@BillingManager.appId,
                        StringDecoder.decode("bsu_ckl__gndblicis"),
                        this@BillingManager.userInfo,
                        purchase.products[0],
                        purchase.purchaseToken,
                        getSkuType(purchase.products[0]),
                        data?.status?.toString(),
                        data?.toString()
                    )
                    // The reply must echo the tid that was sent; a mismatch raises error 4, and
                    // neither success nor failure is reported to payCallback.
                    if (data?.tid != tid) {
                        Logger.logDebug(
                            TAG,
                            "response's tid is not correct! tid = $tid data = ${data?.toString()}"
                        )
                        this@BillingManager.notifyError(
                            4,
                            StringDecoder.decode("r'srpi etcoic rse st esdo!tnno")
                        )
                        return
                    }

                    Logger.logDebug(
                        TAG,
                        "sendInfoToServer pay status: ${data?.payStatus}"
                    )
                    val status = data?.payStatus
                    // 1 and 2 map to success and failure on payCallback; 3 and any other value,
                    // including null, raise error 4.
                    when (status) {
                        1 -> {
                            payCallback?.onPaySuccess(userInfo?.orderId)
                        }
                        2 -> {
                            payCallback?.onFailure(userInfo?.orderId)
                        }
                        3 -> {
                            this@BillingManager.notifyError(4, data?.resMsg)
                        }
                        else -> {
                            this@BillingManager.notifyError(
                                4,
                                "status: ${data?.payStatus} msg: ${data?.resMsg}"
                            )
                        }
                    }
                }


                override fun onError(exception: java.lang.Exception?) {
                    // sendRetries counts failures across calls: the first and second failures
                    // retry after a 2 s wait, and the third gives up, so at most three sends
                    // happen.
                    if (++sendRetries < 3) {
                        try {
                            // Blocks the callback thread for the wait; an interrupt cuts the wait
                            // short and restores the interrupt flag.
                            Thread.sleep(2000)
                        } catch (ex: InterruptedException) {
                            Thread.currentThread().interrupt()
                            ex.printStackTrace()
                        }
                        Logger.logDebug(
                            TAG,
                            "send fail and retry. count: $sendRetries"
                        )
                        // The retry builds fresh params and a new tid.
                        sendPurchaseInfo(purchase)
                    } else {
                        // Reset so the next purchase starts with the full retry budget.
                        sendRetries = 0
                        Logger.logDebug(
                            TAG,
                            "callback failed, msg: ${exception?.message}"
                        )
                        PayReporter.EventReporter.reportPurchase(
                            this@BillingManager.userId,
                            this@BillingManager.appId,
                            StringDecoder.decode("bsagf_l_ii_bilkdlcn"),
                            this@BillingManager.userInfo,
                            purchase.products[0],
                            purchase.purchaseToken,
                            getSkuType(purchase.products[0]),
                            StringDecoder.decode("0"),
                            exception?.message ?: StringDecoder.decode("r .fslspereniaoue")
                        )
                        // Built from the purchase token, the first product, the user id and the
                        // current order id.
                        val order = OrderRow(
                            purchase.purchaseToken,
                            purchase.products[0],
                            userId,
                            userInfo?.orderId
                        )
                        Logger.logDebug(TAG, StringDecoder.decode("irdobeeor tdtsn r "))
                        scope.launch(block = DeliverErrorCoroutine(this@BillingManager, order, null) as suspend CoroutineScope.() -> Unit)
                        // Error 5 marks that every retry failed; a mismatched or rejected reply
                        // uses 4.
                        notifyError(
                            5,
                            "callback failed. msg: ${exception?.message}"
                        )

                    }
                }
            }).execute()
    }

    fun notifyError(code: Int, message: String?) {
        // Local copy, because a mutable property can't be smart-cast; it also keeps one callback
        // for both the null check and the call.
        val payCallback = payCallback
        if (payCallback != null) {
            val error = PayError(code, message)
            val orderId = userInfo?.orderId
            payCallback.onPayError(error, orderId)
        }
    }

    fun buildPurchaseParams(
        purchase: Purchase
    ): LinkedHashMap<String, String?> {
        // Requires at least one product; only the first one is sent.
        val pid = purchase.products[0]
        // Insertion-ordered, so entries keep the order they were added in. Values may be null,
        // such as the type for an unknown sku or a missing order id.
        val params = LinkedHashMap<String, String?>()
        params[StringDecoder.decode("paegNekcmaa")] =
            AppInfo.identify(PaySdkContext.PayManager.getApplication())
        params[StringDecoder.decode("pdrdtcoIu")] = pid
        params[StringDecoder.decode("pThuekncesroa")] = purchase.purchaseToken
        params[StringDecoder.decode("sk_pyuet")] = getSkuType(pid)
        params[StringDecoder.decode("suk")] = pid
        params[StringDecoder.decode("pShutaecesrta")] = purchase.purchaseState.toString()
        params[StringDecoder.decode("pTacrheemsui")] = purchase.purchaseTime.toString()
        params[StringDecoder.decode("pPasNeekhuegmccaraa")] =
            purchase.packageName
        params[StringDecoder.decode("orderId")] = purchase.orderId
        params[StringDecoder.decode("udi")] = userId ?: StringDecoder.decode("")
        return params
    }

    /**
     * In-app is checked first, so a sku in both lists reports the in-app type; unknown skus give
     * null.
     */
    fun getSkuType(sku: String): String? {
        return if (inappSkus.contains(sku)) {
            StringDecoder.decode("ipapn")
        } else if (subsSkus.contains(sku)) {
            StringDecoder.decode("susb")
        } else {
            null
        }
    }

    fun removeListenersForActivity(activity: Activity) {
        Logger.logDebug(
            TAG,
            "remove listener, activity: " + activity.localClassName
        )
        val tag = activity.localClassName
        // The copy-on-write iterator walks a snapshot, so removing inside the loop is allowed;
        // every listener whose message matches the tag is removed.
        for (listener in listeners) {
            if (tag == listener.message) {
                synchronized(listeners) {
                    listeners.remove(listener)
                }
            }
        }
        PayReporter.EventReporter.reportMessage(
            userId,
            appId,
            "remove listener, activity: " + activity.localClassName
        )
    }

    /**
     * The reconnect of a product query that found the store not ready (the coin payment bridge
     * starts it): once the store is connected the [type] products are queried under [tag]; a
     * dropped connection reaches the listeners as onStart, a failed setup as a CONNECTION progress
     * event.
     */
    inner class ConnectionCallback(private val tag: String, private val type: String) : PurchaseListener {

        override fun onReady() {
            querySkuDetails(tag, type)
        }

        override fun onDone() {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onStart()
                }
            }
        }

        override fun onFailure(billingResult: BillingResult) {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onProgress(Operation.CONNECTION, billingResult.responseCode, tag == listener.message)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG = LogTag(StringDecoder.decode("BelcrgnSilivie"))

        /**
         * 3 days = 259,200,000 ms.
         */
        val THREE_DAYS_MILLIS = TimeUnit.DAYS.toMillis(3)
    }

    /**
     * Callbacks for startConnection: onReady after OK setup, onFailure for any other setup code,
     * onDone when the service disconnects.
     */
    interface PurchaseListener {

        fun onReady()

        fun onDone()

        fun onFailure(billingResult: BillingResult)
    }
}
