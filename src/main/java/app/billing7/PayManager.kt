/*
 * Starts pay-SDK orders from the current activity and routes each order's outcome back to
 * analytics and to the Presenter callback. startOrder records the product, builds a PayOrder from
 * the ServiceOrderInfo inside the activity's lifecycle coroutine, pushes mid and uid to the
 * BillingManager through notifyResult, then hands the order to PayLauncher. The pay screen's
 * answer comes back through onActivityResult, which matches the stored order id against
 * PayRouter's sessions and sends the result code to paymentListener. Activities are tracked by
 * simple class name; registerActivity attaches a ServiceListener to the BillingManager, and
 * unregisterActivity or removeListener detaches it. orderInfo and payInfo are shared state that
 * later callbacks read, so startOrder has to run before a result can be handled.
 */
package app.billing7

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.analytics4.EventBuilder
import app.billing4.BillingEvent
import app.billing4.BillingManager
import app.billing4.EventHandler
import app.config15.Listener
import app.core4.ActivityTracker
import app.core.Logger
import app.service.ServiceLocator
import app.dispatch2.ActivityHost
import app.dispatch2.LogJoin
import app.dispatch2.ImageCaptureUtils as TextJoin
import app.dispatch3.ErrorLog
import app.analytics4.EventChain as EventFlags
import app.ui14.LifecycleHooks
import app.core4.Logger as TagLogger
import app.logtext.LogText
import app.message2.AnalyticsTracker
import app.navigation.Presenter
import com.base.paysdk.pay.util.PayTracker as PayChannel
import app.lifecycle.PaySdkContext as PayContext
import app.lifecycle.PayListener
import app.lifecycle.PayRouter
import app.billing7.PayLauncher
import app.crypto.PayReporter.EventReporter as RemoteLogger
import app.crypto.PayReporter.EventReporter
import StringDecoder.StringDecoder
import app.textjoin.TextConcat
import util.MainThread
import log.api.Analytics as EventUpload
import app.user3.UserManager
import app.util.BuilderText
import app.dispatch4.MultiTask as HostRunnable
import com.android.billingclient.api.ProductDetails
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo
import com.base.paysdk.pay.model.PayOrder
import com.base.paysdk.pay.model.TypedLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentService
import payment.ProductInfo

class PayManager : PaymentService {

    /**
     * Set by setCallback and cleared by removeListener; every use is a safe call, so while it is
     * null, pay outcomes are reported to analytics but reach no screen.
     */
    private var callback: Presenter? = null

    /**
     * Only the coroutine in startOrder assigns this, so onActivityResult ignores any result that
     * arrives before that coroutine has run.
     */
    private var orderInfo: ServiceOrderInfo? = null

    /**
     * Invoked by ServiceListener.onList with the list arguments for subscription lists only;
     * removeListener sets it back to null.
     */
    var managerFactory: ManagerProvider? = null

    /**
     * Volatile so a write on one thread is seen by readers on others; in this class only
     * notifyCancel writes it, setting it to false.
     */
    @Volatile
    var inProgress: Boolean = false

    /**
     * Defers fetching the BillingManager singleton until the first getListenerManager call;
     * Kotlin's default lazy initialises it once, under a lock.
     */
    private val managerLazy = lazy { BillingManager.InstanceHolder.instance }

    /**
     * Resolved once, when the manager is constructed; the cast throws if the located object is not
     * a Listener. It is sent as one field of the report that notifyResult makes when message is
     * true.
     */
    val appId: String = ((ServiceLocator.get(Listener::class.java)) as Listener).getResult()

    /**
     * Keyed by simple class name, so two instances of one activity class share a slot.
     * unregisterActivity stores null instead of removing the key, which keeps the key's insertion
     * position for onSuccess's lastOrNull lookup.
     */
    private val activityRegistry = LinkedHashMap<String, ActivityHost?>()

    /**
     * Replaced on each startOrder. Its currency, name and description fill the iap fields of every
     * pay report, and removeListener blanks those fields on this same object.
     */
    @Volatile
    var payInfo: ProductInfo = ProductInfo()

    /**
     * This map is keyed by ProductInfo.type and is read only to report how many SKUs a product
     * has when an order starts.
     */
    val skuPriceMap: HashMap<String, List<ProductDetails>> = HashMap<String, List<ProductDetails>>()

    val lock = Any()

    /**
     * Private and driven only by the result-code dispatch in onActivityResult; each method logs,
     * sends one pay report, then tells the callback.
     */
    private val paymentListener = object : PayListener {
        override fun onSuccess(orderId: String?) {
            LogJoin.log("oceyoP:adc=rssrduSIen", orderId, StringDecoder.decode("xsghp_"))
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gc_as_puy"),
                order_id = orderId, iap_id = payInfo.currency,
                iap_place = payInfo.name, pay_type = payInfo.description
            )
            // Sends the stored order's id, not the orderId argument, and falls back to the decoded
            // default when no order is stored.
            callback?.onPayReady(orderInfo?.mOderId ?: StringDecoder.decode(""))
            // Uses the last value in the registry, else the tracked current activity. If the last
            // entry was unregistered (null), this falls back even when an earlier entry is live.
            // If both are null, the success report below is skipped, though analytics and the
            // callback have already run.
            val topActivity: Activity = activityRegistry.values.lastOrNull()
                ?: ActivityTracker.getCurrentActivity()
                ?: return
            val mid = orderInfo?.mid
            val uid = orderInfo?.uid
            val payOrderId = orderInfo?.mOderId
            TagLogger.i(PayRouter.TAG, StringDecoder.decode("psrsteSpdIcueyaRuo"))
            // This report needs the pay channel ready and non-empty mid, uid and order id;
            // otherwise only a warning or nothing is logged.
            if (!PayChannel.isReady()) {
                TagLogger.w(PayChannel.log, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"))
            } else if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(payOrderId)) {
                EventReporter.getInstance().report(
                    topActivity, StringDecoder.decode("p_umsedcgasie_usy_a"), uid,
                    StringDecoder.decode("g_pem_ydiaam"), mid,
                    StringDecoder.decode("udi"), uid,
                    StringDecoder.decode("mi_doed_rr"), payOrderId,
                    StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk")
                )
            }
        }

        override fun onFailure(orderId: String?) {
            LogJoin.log("oecrkaePe=edsrsdncno:IaCdBlr", orderId, StringDecoder.decode("xsghp_"))
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gep_rsapsy_"),
                order_id = orderId, iap_id = payInfo.currency,
                iap_place = payInfo.name, pay_type = payInfo.description
            )
            callback?.onPayError()
        }

        // Builds the log text from the label and the kind, sends both as the error message and the
        // error code, and tells the callback the pay failed.
        override fun onOrderCreated(error: TypedLabel, orderId: String?) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("ms=g"))
            BuilderText.append(builder, error.label, ",oec=d")
            val text = builder.append(error.kind).toString()
            Logger.log(StringDecoder.decode("xsghp_"), text)
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gre_rrapoy_"),
                order_id = orderId, error_msg = error.label, iap_id = payInfo.currency,
                iap_place = payInfo.name, pay_type = payInfo.description,
                error_code = error.kind.toString()
            )
            callback?.onPayFailed()
        }

        // The state string goes out as error_msg, and the callback gets onPayReady with the stored
        // order id, the same call onSuccess makes.
        override fun onResult(orderId: String?, state: String?) {
            LogJoin.log("ondrg=idnTreaIrnPo:ned", orderId, StringDecoder.decode("xsghp_"))
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gny_nigaeppd_"),
                order_id = orderId, error_msg = state, iap_id = payInfo.currency,
                iap_place = payInfo.name, pay_type = payInfo.description
            )
            callback?.onPayReady(orderInfo?.mOderId ?: StringDecoder.decode(""))
        }
    }

    /**
     * Acts only when an order is stored and the request code is 152; every other result is ignored
     * without logging.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (orderInfo != null && requestCode == 152) {
            Logger.log(StringDecoder.decode("xsghp_"), StringDecoder.decode("a tstitlciervuy"))
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gt_ryleca_uaps_t"),
                order_id = orderInfo?.mOderId ?: StringDecoder.decode(""), iap_id = payInfo.currency,
                iap_place = payInfo.name, pay_type = payInfo.description
            )
            // An empty stored order id skips all session handling below, so no listener method is
            // called.
            val orderId = orderInfo?.mOderId ?: StringDecoder.decode("")
            val listener = paymentListener
            val builder = StringBuilder()
            TextJoin.appendLocalized("ot :yrcudeIsAoitrenvtlidR", builder, orderId, ",teeCeusdr oq:", requestCode)
            TagLogger.i(PayRouter.TAG, builder.append(StringDecoder.decode(",Cs ed:etlrou")).append(resultCode).toString())
            if (!TextUtils.isEmpty(orderId)) {
                val router = PayRouter.INSTANCE
                // The session is captured before removal, so the checks below still use it. The
                // channel is released, and the session is dropped under the router's monitor, only
                // when PayRouter has a channel for this order.
                val session = router.sessions[orderId]
                if (session != null) {
                    val channel = PayRouter.getChannel(orderId)
                    if (channel != null) {
                        channel.release()
                        synchronized(router) {
                            router.sessions.remove(orderId)
                        }
                    }
                    // Dispatch needs three things: requestCode must differ from RESULT_OK, the
                    // session's own request code must match, and result data must be present.
                    if (requestCode != Activity.RESULT_OK && session.requestCode == requestCode && data != null) {
                        val bundle = data.extras
                        if (bundle != null) {
                            val orderIdFromBundle: String? = bundle.getString(StringDecoder.decode("orderId"))
                            // A result carrying another order's id, or none, is dropped, so one
                            // order's answer cannot finish a different order.
                            if (!orderIdFromBundle.isNullOrEmpty() && orderIdFromBundle == orderId) {
                                // Result codes returned by the pay activity
                                when (resultCode) {
                                    // Bundle.getInt returns 0 when the key is absent, so a missing
                                    // code yields TypedLabel(0, message).
                                    10001 -> {
                                        val errMsg = bundle.getString(StringDecoder.decode("ersrgM")) ?: StringDecoder.decode("")
                                        val errCode = bundle.getInt(StringDecoder.decode("errCode"))
                                        listener.onOrderCreated(TypedLabel(errCode, errMsg), orderIdFromBundle)
                                        TagLogger.e(PayRouter.TAG, StringDecoder.decode("P:aEoryrr") + errMsg)
                                    }
                                    // Any code not listed goes to onFailure; for example, 10003
                                    // takes the else branch.
                                    10002 -> listener.onFailure(orderIdFromBundle)
                                    10004 -> {
                                        val errMsg = bundle.getString(StringDecoder.decode("ersrgM"))
                                        listener.onResult(orderIdFromBundle, errMsg ?: StringDecoder.decode(""))
                                    }
                                    10005 -> listener.onSuccess(orderIdFromBundle)
                                    else -> listener.onFailure(orderIdFromBundle)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a SKU-count event, stores payInfo, and needs the current activity to be an
     * ActivityHost; otherwise it reports an error and returns. The rest runs in that activity's
     * lifecycle scope, so it is cancelled if the activity is destroyed before it runs.
     */
    override fun startOrder(
        orderInfo: ServiceOrderInfo,
        productId: String,
        event: String,
        unused: String,
        requestCode: Int,
        payInfo: ProductInfo,
    ) {
        // The value sent is the size of skuPriceMap's list for this product type as text: three
        // details give "3", and a type with no entry gives "null".
        val skuEvent = EventBuilder(StringDecoder.decode("aaiky_npstc_ou"))
        val skuKey = TextJoin.putParam("g_apyp", skuEvent, StringDecoder.decode("soinbcaut_"), "has_sku")
        val sizeKey = EventFlags.putFlag(debugEnabled, skuEvent, skuKey, "sk_ziues")
        val skuList = skuPriceMap[payInfo.type]
        skuEvent.put(sizeKey, (skuList?.size).toString())
        EventUpload.send(skuEvent)

        // Stored before any report so that this report and every later callback carry this order's
        // product fields.
        this.payInfo = payInfo
        AnalyticsTracker.reportPay(
            category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gap_saya__trypt"),
            order_id = orderInfo.mOderId ?: StringDecoder.decode(""), iap_id = this.payInfo.currency,
            iap_place = this.payInfo.name, pay_type = this.payInfo.description
        )
        Logger.log(StringDecoder.decode("xsghp_"), StringDecoder.decode("syttrperapa  "))
        // The safe cast yields null both when no activity is tracked and when the current one is
        // not an ActivityHost.
        val activity = ActivityTracker.getCurrentActivity() as? ActivityHost
        if (activity == null) {
            AnalyticsTracker.reportPay(
                category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("gre_rrapoy_"),
                order_id = orderInfo.mOderId ?: StringDecoder.decode(""),
                error_msg = StringDecoder.decode("etol_a_currnrl"), iap_id = this.payInfo.currency,
                iap_place = this.payInfo.name, pay_type = this.payInfo.description
            )
            return
        }
        // lifecycle.coroutineScope runs on Dispatchers.Main.immediate, so this body is on the main
        // thread and registerActivity runs its task directly.
        activity.lifecycle.coroutineScope.launch {
            Logger.log(StringDecoder.decode("xsghp_"), StringDecoder.decode("sytrp aat"))
            registerActivity(activity)
            this@PayManager.orderInfo = orderInfo
            PayRouter.INSTANCE.toastEnabled = false
            val createParams: PayOrder = PayOrder().apply {
                mid = orderInfo.mid ?: StringDecoder.decode("")
                orderId = orderInfo.mOderId ?: StringDecoder.decode("")
                uid = orderInfo.uid ?: StringDecoder.decode("")
                // A non-empty payAmountStr wins; otherwise payAmount is used, then the decoded
                // default. For example, payAmountStr "" with payAmount "99" gives "99".
                payAmount = if (orderInfo.payAmountStr.isNullOrEmpty())
                    orderInfo.payAmount ?: StringDecoder.decode("")
                else
                    orderInfo.payAmountStr
                unit = orderInfo.unit ?: StringDecoder.decode("")
                phoneNumber = orderInfo.phoneNum ?: StringDecoder.decode("")
                checksum = orderInfo.checksum ?: StringDecoder.decode("")
                country = StringDecoder.decode("in")
                channelId = orderInfo.channelId ?: StringDecoder.decode("")
                this.productId = productId
                orderName = orderInfo.orderName
                clientType = orderInfo.clientType ?: StringDecoder.decode("")
                callbackUrl = orderInfo.callBackUrl ?: StringDecoder.decode("")
                skuType = StringDecoder.decode("ipapn")
                payType = orderInfo.payType
                returnUrl = orderInfo.returnUrl
            }
            // With message false, this only pushes the ids to the BillingManager without the login
            // report; empty ids are logged and skipped, and the pay still goes ahead.
            notifyResult(createParams.mid, createParams.uid, false)
            val mid = createParams.mid
            val uid = createParams.uid
            TagLogger.i(PayRouter.TAG, StringDecoder.decode("pitcyeCBroanRktpl"))
            // Unlike onSuccess, this report needs only mid and uid, not an order id.
            if (!PayChannel.isReady()) {
                TagLogger.w(PayChannel.log, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"))
            } else if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid)) {
                EventReporter.getInstance().report(
                    activity, StringDecoder.decode("p_cekt_lnmabcya_gi"), uid,
                    StringDecoder.decode("g_pem_ydiaam"), mid,
                    StringDecoder.decode("udi"), uid,
                    StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk")
                )
            }
            (ServiceLocator.get(PayLauncher::class.java) as PayLauncher).pay(activity, createParams)
        }
    }

    /**
     * When a user is signed in, the ids are pushed on the IO dispatcher; registration and the
     * order sync run at once on the calling thread, so they may run before the ids are set.
     */
    override fun addListener(host: ActivityHost) {
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null) {
            host.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                notifyResult(currentUser.mid ?: StringDecoder.decode(""), currentUser.uid, false)
            }
        }
        registerActivity(host)
        getListenerManager().syncOrdersForActivity(host)
    }

    // The user's cancel ends the run this service keeps; the screen is not called back.
    override fun notifyCancel(host: ActivityHost) {
        inProgress = false
    }

    /**
     * Blanks the product fields in place, so reports sent before the next startOrder carry empty
     * iap fields. The callback and managerFactory are shared, so they are cleared for every host,
     * not only this one.
     */
    override fun removeListener(host: ActivityHost) {
        val product = payInfo
        product.name = StringDecoder.decode("")
        product.currency = StringDecoder.decode("")
        product.description = StringDecoder.decode("")
        callback = null
        managerFactory = null
        unregisterActivity(host)
    }

    /**
     * If either id is empty, this logs and returns with nothing set. Otherwise, when message is
     * true, it sends a report that includes appId, then writes exc into the manager's appId and
     * uid into its userId.
     */
    override fun notifyResult(exc: String, uid: String, message: Boolean) {
        if (exc.isEmpty() || uid.isEmpty()) {
            Logger.log(
                StringDecoder.decode("xsghp_"),
                TextConcat.join("lorie=td gopnimoerrR r", StringBuilder(), exc, " di=u", uid)
            )
            return
        }
        if (message) {
            TagLogger.i(PayRouter.TAG, StringDecoder.decode("lRireuScogopnt"))
            if (!TextUtils.isEmpty(exc) && !TextUtils.isEmpty(uid)) {
                EventReporter.getInstance().report(
                    PayContext.get(), StringDecoder.decode("lcois_gun"), uid,
                    StringDecoder.decode("g_pem_ydiaam"), exc,
                    StringDecoder.decode("udi"), uid,
                    StringDecoder.decode("ci_daenhln"), appId,
                    StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk")
                )
            }
        }
        Logger.log(StringDecoder.decode("xsghp_"), TextConcat.join("loRignp teor", StringBuilder(), exc, "  ", uid))
        val manager = getListenerManager()
        TagLogger.d(BillingManager.TAG, "set mid: $exc uid: $uid")
        manager.appId = exc
        manager.userId = uid
        RemoteLogger.reportMessage(uid, exc, "set mid: $exc uid: $uid")
    }

    /**
     * An anonymous class has no simple name and is never registered. A non-null entry stops repeat
     * registration, but after unregisterActivity stores null, registering again adds a second
     * ServiceListener for that class name.
     */
    fun registerActivity(host: ActivityHost) {
        val name = host::class.simpleName ?: return
        if (activityRegistry[name] != null) return
        activityRegistry[name] = host
        LogJoin.log("aeeoidLGtl nyasrgoePd", name, StringDecoder.decode("xsghp_"))
        val registerTask = HostRunnable(4, host, this)
        // The HostRunnable runs now on the main thread and is otherwise posted to the main
        // handler; if that handler is null, the task is silently skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerTask.run()
        } else {
            MainThread.handler?.post(registerTask)
        }
        val listenerMgr = getListenerManager()
        // Each registration adds one listener bound to this host and tagged with its
        // localClassName. The add is synchronized on the list object itself.
        val listener: EventHandler = ServiceListener(host)
        TagLogger.d(BillingManager.TAG, "add listener, activity: " + host.localClassName)
        listener.message = host.localClassName
        synchronized(listenerMgr.listeners) {
            listenerMgr.listeners.add(listener)
        }
        RemoteLogger.reportMessage(listenerMgr.userId, listenerMgr.appId, "add listener, activity: " + host.localClassName)
    }

    override fun setCallback(callback: Presenter) {
        this.callback = callback
    }

    fun getListenerManager(): BillingManager = managerLazy.value

    /**
     * Stores null under the name, keeping the key, then drops this host's listeners. Any exception
     * is logged and swallowed, so onDestroy and removeListener never throw from here.
     */
    fun unregisterActivity(host: ActivityHost) {
        try {
            val activityName = host::class.simpleName ?: return
            activityRegistry[activityName] = null
            getListenerManager().removeListenersForActivity(host)
        } catch (e: Exception) {
            ErrorLog.logException(
                "a  gervresrtrgeiyledviioceo moeroyveot rtc s ", StringBuilder(), e, TagLogger,
                StringDecoder.decode("xsghp_")
            )
        }
    }

    /**
     * Holds the manager explicitly because it is a nested class, not an inner one. Of its hooks,
     * only onDestroy does anything: it unregisters the activity.
     */
    class ActivityLifecycleObserver(
        private val activity: ActivityHost,
        private val parent: PayManager,
    ) : LifecycleHooks {

        override fun onCreateHook() {}
        override fun onDestroy(owner: LifecycleOwner) {
            parent.unregisterActivity(activity)
        }
        override fun onPause() {}
        override fun onResume() {}
        override fun onStart() {}
        override fun onStop() {}
    }

    /**
     * Inner class, so each event reads the manager's current payInfo, callback and managerFactory,
     * not values captured at registration.
     */
    inner class ServiceListener(
        private val activity: ActivityHost,
    ) : EventHandler() {
        /**
         * Sends an analytics event and calls onPayFailed on the callback without checking any
         * billing state.
         */
        override fun onStart() {
            Logger.log(StringDecoder.decode("xsghp_"), StringDecoder.decode("ogDclceiidrnSneeelnoctiivBsn"))
            val event = EventBuilder(StringDecoder.decode("apocapyig_t_n"))
            event.put(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("bdc_tslncgninlioie"))
            EventUpload.send(event)
            callback?.onPayFailed()
        }

        /**
         * Only subscription events are reported, using payInfo.imageUrl as order_id and event as
         * error_msg; the log line is written either way.
         */
        override fun onSuccess(result: BillingEvent, event: String, isSubscribe: Boolean) {
            if (isSubscribe) {
                AnalyticsTracker.reportPay(
                    category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("ghrepeoaor___ryrt"),
                    order_id = payInfo.imageUrl, error_msg = event, iap_id = payInfo.currency,
                    iap_place = payInfo.name, pay_type = payInfo.description,
                    iap_sub_state = result.message()
                )
            }
            Logger.logError(StringDecoder.decode("xsghp_"), StringDecoder.decode("onrroE=r") + event)
        }

        /**
         * As in onSuccess, only subscriptions are reported, here with cause as error_code; the log
         * line includes the result message and the cause.
         */
        override fun onProgress(result: BillingEvent, cause: Int, isSubscribe: Boolean) {
            if (isSubscribe) {
                AnalyticsTracker.reportPay(
                    category = StringDecoder.decode("gapy_"), action = StringDecoder.decode("glrbrirny_e_oailpg_"),
                    order_id = payInfo.imageUrl, iap_id = payInfo.currency,
                    iap_place = payInfo.name, pay_type = payInfo.description,
                    error_code = cause.toString(), iap_sub_state = result.message()
                )
            }
            Logger.logError(
                StringDecoder.decode("xsghp_"),
                StringDecoder.decode("ta=g") + result.message() + StringDecoder.decode(" ioilBCl=annolFedg i") + cause
            )
        }

        /**
         * Lists that are not subscriptions are ignored. A subscription list is forwarded to
         * managerFactory, when one is set, and then this activity's orders are synced.
         */
        override fun onList(onlyInitialized: String, cancelled: ArrayList<ProductDetails>, isSubscribe: Boolean) {
            if (isSubscribe) {
                managerFactory?.invoke(onlyInitialized, cancelled, isSubscribe)
                getListenerManager().syncOrdersForActivity(activity)
            }
        }

        /**
         * Only logs the code, the detail and the subscription flag; no report or callback follows.
         */
        override fun onOwned(code: String, detail: String, isSubscribe: Boolean) {
            Logger.log(
                StringDecoder.decode("xsghp_"),
                StringDecoder.decode("oOc  dSSecnr  nryu") + code + " " + detail + " " + isSubscribe
            )
        }
    }

    companion object {
        /**
         * Passed to EventFlags.putFlag when startOrder builds the SKU-size key.
         */
        @JvmField
        var debugEnabled: Boolean = false

        /**
         * Set once the store has answered a product query (PurchaseSyncHandler); the pay screens
         * report it with their product events.
         */
        @JvmField
        var sdkReady: Boolean = false

        /**
         * Keeps, in input order, only products whose productId has matching details, and mutates
         * those products in place. If details repeat an id, associateBy keeps the last one. For
         * example, products A, B and C, with details for A (which has an offer) and C (which has
         * none), return [A, C]: A gets its price, and C keeps its old one.
         */
        @JvmStatic
        fun applySkuPrices(products: List<Product>, details: List<ProductDetails>): ArrayList<Product> {
            val detailsById = details.associateBy { it.productId }
            return products.filterTo(ArrayList()) { product ->
                val productDetails = detailsById[product.productId]
                if (productDetails != null) {
                    val offer = productDetails.oneTimePurchaseOfferDetails
                    if (offer != null) {
                        val price = offer.formattedPrice
                        product.skuPrice = price
                        product.priceAMountMicros = offer.priceAmountMicros
                        LogText.logJoined("g:ppci er", StringBuilder(), price, StringDecoder.decode("xsghp_"))
                    }
                }
                productDetails != null
            }
        }
    }
}

/*
 * The pay SDK's tags (PayRouter.TAG, BillingManager.TAG) are app.core.Logger.LogTag values; these
 * send its lines through the app's logger under the tag's text.
 */
private fun TagLogger.d(tag: Logger.LogTag, msg: Any?) = d(tag.tag, msg)

private fun TagLogger.i(tag: Logger.LogTag, msg: Any?) = i(tag.tag, msg)

private fun TagLogger.w(tag: Logger.LogTag, msg: Any?) = w(tag.tag, msg)

private fun TagLogger.e(tag: Logger.LogTag, msg: Any?) = e(tag.tag, msg)
