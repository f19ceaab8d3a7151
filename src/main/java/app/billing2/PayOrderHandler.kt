/*
 * Validates a pay order, asks the server for a purchase record, and then starts the billing flow
 * for that record while logging report events along the way. onPayOrder stores the order and sends
 * a request with sorted fields. Its listener checks that the response matches the order on uid,
 * order id, mid and amount. If it does, the listener stores the response as the session's store.
 * onSimplePay needs that store. It passes the store and callback to the BillingManager singleton
 * and then either queries product details or starts a connection. clearActivity releases the
 * activity and callback references held by the handler, the session and the manager.
 */
package app.billing2

import android.app.Activity
import android.text.TextUtils
import app.billing3.CachedStore
import app.billing3.GooglePlayOrderResponse
import app.billing4.BillingManager
import app.billing4.LaunchPurchaseCallback
import app.core.DeviceInfo2
import app.core.Logger
import app.crypto.PayReporter
import app.lifecycle.PaySdkContext as AppGlobals
import app.lifecycle.PayRouter as AppSettings
import StringDecoder.StringDecoder
import app.util.ReportLogger
import com.base.paysdk.pay.model.PayOrder
import com.base.paysdk.pay.model.TypedLabel
import com.base.paysdk.pay.util.LogTags
import com.base.paysdk.pay.util.PayTracker
import payment.flow.PayFlow
import pay.net.BaseRequest
import pay.net.Callback2
import pay.net.RequestParams
import payment.task.PayCallbacks
import payment.task.PayTask
import java.util.TreeMap

class PayOrderHandler(activity: Activity, callback: PayFlow.ResultListener?) : PayCallbacks(activity, callback) {

    /**
     * Set by onPayOrder before any validation, so it can hold an order that later failed its
     * checks.
     */
    var payOrder: PayOrder? = null
    /**
     * Set by the request listener before its checks run, so it may hold a null or failed response;
     * onSimplePay reports from it when both this and payOrder are non-null.
     */
    var pendingResult: GooglePlayOrderResponse? = null
    /**
     * Created only by the request listener when none exists yet; its store must be filled by a
     * successful onPayOrder response before onSimplePay can start billing.
     */
    var session: PayOrderState? = null

    override fun onSimplePay(doneTask: PayTask.SimplePayTask?) {
        val currentSession = session
        // Without a session there is no store to pay with, so this reports code 6 and skips the
        // rest of the method, including the report at the end.
        if (currentSession == null) {
            reportError(6, StringDecoder.decode("PeeabllrIiGOP odpuaynylyh  stamlojolP eg r"))
            return
        }

        val store = currentSession.store
        // A missing store means the order response never passed validation; the listener still
        // gets its onSuccess call, carrying a TypedLabel with code 6, and doneTask gets a message.
        if (store == null) {
            (currentSession.callback as? PayFlow.ResultListener)?.onSuccess(
                TypedLabel(6, StringDecoder.decode("Gv.dnuSprslirsnrroPmRlIeleieec  .r eyle soap")),
                StringDecoder.decode(""),
            )
            doneTask?.onMessage(StringDecoder.decode("Gv.dnueleePe olIriSrsyrscearlRi emlnr psp o"))
        } else {
            val activity = currentSession.activity
            // With a store but no activity (for example after clearActivity), billing cannot be
            // launched; the store's orderId travels with the code-6 label.
            if (activity == null) {
                (currentSession.callback as? PayFlow.ResultListener)?.onSuccess(
                    TypedLabel(6, StringDecoder.decode("Gv.ciPcrilret.IAnimumvy lraie y ltseS pl")),
                    currentSession.store?.orderId,
                )
                doneTask?.onMessage(StringDecoder.decode("Gv.ciPcrilret.IAnimumvy lraie y ltseS pl"))
            } else {
                val manager = BillingManager.Holder.INSTANCE
                val payCallback = currentSession.callback as? PayFlow.ResultListener
                val orderId = store.orderId
                val skuId = store.productId
                Logger.logDebug(
                    BillingManager.TAG,
                    "start billing purchase. order id: $orderId product id: $skuId sku type: ${store.skuType}",
                )

                manager.userInfo = store
                manager.payCallback = payCallback

                val userId = manager.userId
                val appId = manager.appId
                ReportLogger.getInstance().report(
                    AppGlobals.getContext(),
                    StringDecoder.decode("bsrlteasrlu_iahigp_nct"),
                    userId ?: StringDecoder.decode(""),
                    StringDecoder.decode("g_pem_ydiaam"),
                    appId ?: StringDecoder.decode(""),
                    StringDecoder.decode("pnahnl_yeca"),
                    StringDecoder.decode("gl_epygoalo"),
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("mi_doed_rr"),
                    store.mOrderId,
                    StringDecoder.decode("orei_ddr"),
                    store.orderId,
                    StringDecoder.decode("pi_docurtd"),
                    store.productId,
                    StringDecoder.decode("sk_pyuet"),
                    store.skuType,
                    StringDecoder.decode("aonmtu"),
                    store.amount,
                    StringDecoder.decode("unti"),
                    store.unit,
                )

                // A manager without a billing client cannot query or connect, so the error goes
                // through the manager's notifyError rather than this handler's reportError.
                if (manager.billingClient == null) {
                    Logger.logError(BillingManager.TAG, StringDecoder.decode("bibui oageh r.lcnruefnlp si lles"))
                    manager.notifyError(
                        6,
                        StringDecoder.decode("bcserlnlpltbh uuglaernfioicn iel  eis "),
                    )
                } else {
                    val productType = manager.userInfo?.skuType
                    if (!productType.isNullOrBlank()) {
                        // A ready client queries at once. An idle client starts a connection whose
                        // callback carries the activity and product type. If a connection is
                        // already in progress, this call starts nothing.
                        if (manager.billingClient!!.isReady()) {
                            manager.queryProductDetailsForActivity(activity, productType)
                        } else if (!manager.connecting) {
                            Logger.logDebug(
                                BillingManager.TAG,
                                StringDecoder.decode("rtg p. cfhnneaci o eneclrboirlcsbtueilene"),
                            )
                            PayReporter.EventReporter.reportOrder(manager.userId, manager.appId)
                            manager.startConnection(LaunchPurchaseCallback(manager, activity, productType))
                        }
                    } else {
                        // A blank sku type is checked before the client state, so it is reported
                        // even when the client is ready.
                        Logger.logError(BillingManager.TAG, StringDecoder.decode("sio.s Tlknnuur yalke lpb "))
                        manager.notifyError(6, StringDecoder.decode("sio.s Tlknnuur yalke lpb "))
                    }
                }
                // onDestroy() (the task's end) runs whenever an activity and store exist, even if an error was reported
                // to the manager above.
                doneTask?.onDestroy()
            }
        }

        // Runs whenever a session exists, whatever happened above, but sends its report only if
        // both an order and a response were recorded.
        val order = payOrder
        if (order != null) {
            val response = pendingResult
            if (response != null) {
                val channel = PayTracker.PayChannel.forChannelType(doneTask)
                // Defaults used when PayTracker finds no channel for doneTask.
                var channelName: String? = StringDecoder.decode("")
                var channelLabel: String? = StringDecoder.decode("")
                var channelDetail: String? = StringDecoder.decode("")
                var channelIndex: String? = StringDecoder.decode("")
                if (channel != null) {
                    channelName = channel.channelName
                    channelIndex = channel.kind.toString()
                    channelLabel = channel.label
                    channelDetail = channel.detail
                }
                // doneTask may be null, in which case payType and tradeNo are null when passed to
                // the two resolve calls below.
                val payType = doneTask?.payType
                val tradeNo = doneTask?.tradeNo
                ReportLogger.getInstance().report(
                    this.activity,
                    StringDecoder.decode("prconya_aentrtsodri_a"),
                    order.uid,
                    StringDecoder.decode("g_pem_ydiaam"),
                    order.mid,
                    StringDecoder.decode("mi_doed_rr"),
                    order.orderId,
                    StringDecoder.decode("orei_ddr"),
                    response.orderId,
                    StringDecoder.decode("udi"),
                    order.uid,
                    StringDecoder.decode("aonmtu"),
                    order.payAmount,
                    StringDecoder.decode("unti"),
                    order.unit,
                    StringDecoder.decode("pnoeh"),
                    order.phoneNumber,
                    StringDecoder.decode("c_allbklrcau"),
                    order.callbackUrl,
                    StringDecoder.decode("pnahnl_yeca"),
                    order.resolvePayType(payType, tradeNo),
                    StringDecoder.decode("pog_rpimud_"),
                    order.resolvePMidGroup(payType, tradeNo),
                    StringDecoder.decode("ci_daenhln"),
                    order.channelId,
                    StringDecoder.decode("omaed_rrne"),
                    order.orderName,
                    StringDecoder.decode("pakd_m_ynsa"),
                    StringDecoder.decode("pay_sdk"),
                    StringDecoder.decode("p_tamae_epyny"),
                    channelName,
                    StringDecoder.decode("pr_m_dreayanoe"),
                    channelLabel,
                    StringDecoder.decode("pr_d_dreoyacoe"),
                    channelDetail,
                    StringDecoder.decode("pryed_learl_ove"),
                    channelIndex,
                )
            }
        }
    }

    override fun onPayOrder(order: PayOrder?, channelTask: PayTask?) {
        // The order is kept even if the checks below reject it, so payOrder can be non-null while
        // no request was sent.
        payOrder = order
        val orderProductId = order?.productId
        if (orderProductId.isNullOrBlank()) {
            reportError(
                8,
                StringDecoder.decode("boo  tni ilyl unuurto ldligdkicslier drep .su  lrp sn"),
            )
            return
        }

        val orderSkuType = payOrder?.skuType
        if (orderSkuType.isNullOrBlank()) {
            reportError(
                8,
                StringDecoder.decode("boo  tni ilyl unuurto ldligdkicslier drep .su  lrp sn"),
            )
            return
        }

        // Only a null payOrder returns here, and the check at 189 has already ruled that out.
        val localOrder = payOrder ?: return

        // The order's payType is set to the same decoded value that is sent as a request field
        // below.
        localOrder.payType = StringDecoder.decode("gl_epygoalo")
        val listener = object : Callback2<GooglePlayOrderResponse> {
            override fun onSuccess(result: GooglePlayOrderResponse?) {
                // Stored first, so a null or failed response also replaces any earlier one.
                pendingResult = result
                if (result == null) {
                    reportError(
                        5,
                        StringDecoder.decode("POlr lGrrr Pm y.ee y:oeIrr ryrleatptive,adrtsa"),
                    )
                    return
                }
                if (!result.isSuccess()) {
                    val message = result.msg
                    // An expired login passes the server's own message with code 8. Other failures
                    // use code 5, with a fixed message when the server gave none.
                    if (result.isLoginExpired()) {
                        reportError(8, message)
                        return
                    }
                    if (message.isNullOrEmpty()) {
                        reportError(
                            5,
                            StringDecoder.decode("POlr lGrrr Pm y.ee y:oeIrr ryrleatptive,adrtsa"),
                        )
                        return
                    }
                    reportError(5, message)
                    return
                }

                val responseUid = result.uid
                if (responseUid.isNullOrEmpty()) {
                    reportError(5, StringDecoder.decode("POliePoeGretGnpa:oeptrh R y rsaphsyTrsIOiml.  uedydePeymd fla "))
                    return
                }
                // After these checks, uid must be non-empty on both sides and exactly equal; a
                // mismatch is code 6.
                if (payOrder?.uid.isNullOrEmpty()) {
                    reportError(6, StringDecoder.decode("POlaoi.r rupa:ddarP yIOsleiP  e Geyrd hmtmytjbpey"))
                    return
                }
                if (result.uid != payOrder!!.uid) {
                    reportError(
                        6,
                        StringDecoder.decode("POlieeqpulmu  leyr poeirhhtoapfrsG au Ita.ed':rsdeyOPya Ts  onnedr d"),
                    )
                    return
                }
                val localOrderId = payOrder?.orderId
                // String equals with ignoreCase false is case-sensitive and treats two nulls as
                // equal; for example, an order id "A1" against a response mOrderId "a1" fails
                // here.
                if (!localOrderId.equals(result.mOrderId, false)) {
                    reportError(6, StringDecoder.decode("POlOioyehI ar seyT cdrtleoadrpnI mrmPtdrcG :!er"))
                    return
                }
                // mid and amount follow the same case-sensitive, null-equal comparison; the first
                // mismatch found ends validation.
                if (!payOrder?.mid.equals(result.mid, false)) {
                    reportError(6, StringDecoder.decode("POlitty: oGImcPpsceder yhr rTaidl o!r eanm"))
                    return
                }
                if (!payOrder?.payAmount.equals(result.amount, false)) {
                    reportError(
                        6,
                        StringDecoder.decode("POlm rPI sea:ncGptrretlh du!Tc toyo mranyaieo"),
                    )
                    return
                }

                var currentSession = session
                // A new session takes the handler's current activity and its owner as callback, so
                // a later clearActivity can clear them again.
                if (currentSession == null) {
                    currentSession = PayOrderState().also { newSession ->
                        session = newSession
                        newSession.activity = activity
                        newSession.callback = owner
                    }
                }

                if (currentSession == null) {
                    reportError(6, StringDecoder.decode("POhpsGry y:mnypiaaueollP d   alrejbtlI"))
                    return
                }
                if (this@PayOrderHandler.payOrder == null) {
                    reportError(6, StringDecoder.decode("POhdiyeabldy Pt a olPn:sr  GrOryeeluraj"))
                    return
                }

                // The response itself carries no product data used later, so productId and skuType
                // are copied from the order; onSimplePay reads them from session.store.
                result.productId = this@PayOrderHandler.payOrder!!.productId
                result.skuType = this@PayOrderHandler.payOrder?.skuType
                currentSession.store = result
                // The channel task is ended only after every check passed and the store is in
                // place.
                channelTask?.onDestroy()
            }

            override fun onError(error: Exception?) {
                val message = error?.message
                // An error without a message reports nothing, so the flow ends silently in that
                // case.
                if (!message.isNullOrEmpty()) {
                    reportError(5, message)
                }
            }
        }

        val request = RequestParams<GooglePlayOrderResponse>()
        // Only the base URL depends on this flag; the path is KEY_VERSION either way.
        if (AppSettings.INSTANCE.toastEnabled) {
            request.baseUrl = BaseRequest.KEY_TOKEN
            request.path = BaseRequest.KEY_VERSION
        } else {
            request.baseUrl = BaseRequest.KEY_SECRET
            request.path = BaseRequest.KEY_VERSION
        }

        // Since payOrder is the same non-null localOrder checked above, the !! here and below do
        // not throw while nothing else replaces it.
        request.userId = payOrder!!.uid
        request.listener = listener

        // A TreeMap keeps the fields in natural key order, whatever order they are inserted in.
        val fields = TreeMap<String, String>()
        val payType = StringDecoder.decode("gl_epygoalo")
        // These seven fields are always put in; the ones that follow are added only when
        // TextUtils.isEmpty is false, that is, when they are neither null nor of length zero.
        fields[StringDecoder.decode("mi_doed_rr")] = payOrder!!.orderId
        fields[StringDecoder.decode("udi")] = payOrder!!.uid
        fields[StringDecoder.decode("pnutymaao_")] = payOrder!!.payAmount.toString()
        fields[StringDecoder.decode("c_allbklrcau")] = payOrder!!.callbackUrl
        fields[StringDecoder.decode("pa_pyyet")] = payType
        fields[StringDecoder.decode("mdi")] = payOrder!!.mid
        fields[StringDecoder.decode("chcusemk")] = payOrder!!.checksum
        if (!TextUtils.isEmpty(payOrder!!.returnUrl)) {
            fields[StringDecoder.decode("rrultnre_u")] = payOrder!!.returnUrl
        }

        // channelTask must be non-null here; a null one throws on this line.
        val resolvedMidGroup = payOrder!!.resolvePMidGroup(channelTask!!.payType, channelTask.tradeNo)
        if (!TextUtils.isEmpty(resolvedMidGroup)) {
            fields[StringDecoder.decode("pog_rpimud_")] = resolvedMidGroup
        }
        if (!TextUtils.isEmpty(payOrder!!.clientType)) {
            fields[StringDecoder.decode("cy_tteeipnl")] = payOrder!!.clientType
        }
        if (!TextUtils.isEmpty(payOrder!!.unit)) {
            fields[StringDecoder.decode("unti")] = payOrder!!.unit
        }
        if (!TextUtils.isEmpty(payOrder!!.phoneNumber)) {
            fields[StringDecoder.decode("pm_noeurenhb")] = payOrder!!.phoneNumber
        }
        if (!TextUtils.isEmpty(payOrder!!.channelId)) {
            fields[StringDecoder.decode("ci_daenhln")] = payOrder!!.channelId
        }
        if (!TextUtils.isEmpty(payOrder!!.orderName)) {
            fields[StringDecoder.decode("omaed_rrne")] = payOrder!!.orderName
        }
        if (!TextUtils.isEmpty(payOrder!!.country)) {
            fields[StringDecoder.decode("loaoicnt")] = payOrder!!.country
        }
        if (!TextUtils.isEmpty(payOrder!!.userName)) {
            fields[StringDecoder.decode("uesranem_")] = payOrder!!.userName
        }
        if (!TextUtils.isEmpty(payOrder!!.email)) {
            fields[StringDecoder.decode("eialm")] = payOrder!!.email
        }
        if (!TextUtils.isEmpty(payOrder!!.productId)) {
            fields[StringDecoder.decode("pi_docurtd")] = payOrder!!.productId
        }
        if (!TextUtils.isEmpty(payOrder!!.skuType)) {
            fields[StringDecoder.decode("sk_pyuet")] = payOrder!!.skuType
        }

        fields[StringDecoder.decode("sh_5proutp")] = StringDecoder.decode("1")

        // Orders with this one country value that carry their own payChannel send it unchanged.
        // All other orders derive the channel from channelTask, and send none if PayTracker finds
        // no match.
        if (StringDecoder.decode("vn") == payOrder!!.country && !TextUtils.isEmpty(payOrder!!.payChannel)) {
            fields[StringDecoder.decode("pnahnl_yeca")] = payOrder!!.payChannel
        } else {
            val channel = PayTracker.PayChannel.forChannelType(channelTask)
            if (channel != null) {
                fields[StringDecoder.decode("pnahnl_yeca")] = channel.channelName
                // A NET_BANKING channel adds its detail as the extra field. Any channel other than
                // DEFAULT or SDK adds its label instead. DEFAULT and SDK add nothing more.
                if (PayTracker.ChannelId.NET_BANKING.code == channel.channelName) {
                    fields[StringDecoder.decode("pninll_t_aheeyadca")] = channel.detail
                } else if (PayTracker.ChannelId.DEFAULT.code != channel.channelName &&
                    PayTracker.ChannelId.SDK.code != channel.channelName
                ) {
                    fields[StringDecoder.decode("pninll_t_aheeyadca")] = channel.label
                }
            }
        }

        val appId = DeviceInfo2.appId
        Logger.logInfo(LogTags.TAG, "gdi:a$appId")
        // The device app id is logged whatever its value, but is sent only when non-empty.
        if (!TextUtils.isEmpty(appId)) {
            fields[StringDecoder.decode("gadi")] = appId
        }

        request.fields = fields
        // The request carries the listener set at 311, which handles the outcome of this call.
        CachedStore(activity, request, BaseRequest.KEY_VERSION).execute()
    }

    override fun clearActivity() {
        // The handler's activity is always cleared. The session and manager references are cleared
        // only when a session exists, which stops the BillingManager singleton from holding on to
        // the callback.
        activity = null
        val currentSession = session
        if (currentSession != null) {
            currentSession.activity = null
            currentSession.callback = null
            val manager = BillingManager.Holder.INSTANCE
            Logger.logDebug(BillingManager.TAG, StringDecoder.decode("rpslIe eenyeimsaaL.rpet"))
            manager.payCallback = null
        }
    }

    override fun onWebPay() {
        // Each of these other pay entry points reports code 6 with its own message instead of
        // paying, while onPayStart does nothing.
        reportError(6, StringDecoder.decode("PI lswO lt rhapylPoyGoPtnaopr dyeuebreg epmtoa"))
    }

    override fun onUpiPay() {
        reportError(6, StringDecoder.decode("PI lsueeapall i PodourgrpnOyy mpotp rGtohte"))
    }

    override fun onGenericPay() {
        reportError(6, StringDecoder.decode("PI lsoO lt rhapnlPoyGoitnoopr dyeuetreg ppmtoa"))
    }

    override fun onPayStart() {
    }

    override fun onDeeplinkPay() {
        reportError(6, StringDecoder.decode("PI lsd dhPueypgtea aokmeraeoilnnGpr yyOptltlo pre op"))
    }

    override fun onCustomPay() {
        reportError(6, StringDecoder.decode("PI lscdhPurmoo rg at a nyoolpppGdylereatreOt"))
    }
}
