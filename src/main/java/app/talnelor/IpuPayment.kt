/*
 * Runs an IPU payment on top of TranHandler. processOrder posts the order to the order endpoint,
 * checks that the reply matches the local order's id and amount, and stores the reply together
 * with a TalneLorTask session that it creates once. processIpu then uses that session to open the
 * reply's deeplink in another app, or passes the request to the session, and ends by reporting the
 * order fields to LogReporter. startSession queries order status for the stored session, and
 * release drops the activity and callback references. processIpu only does more than report an
 * error once paySession is set, which processOrder does on a successful reply.
 */
package app.talnelor

import StringDecoder.StringDecoder as StringDecoder2
import app.ads.cache.ApiRequest
import app.ads.cache.RequestParams
import app.ads.cache.ResponseListener
import app.context2.Sdk
import app.context2.TranManager
import app.data.OrderParamsBuilder
import app.data.PayNotifier
import app.device.Logger
import app.logreport.LogReporter
import app.payment.handler.TranHandler
import app.payment.handler.TranRequest
import app.payment.tran.TranCallback
import app.payment.tran.TranController
import app.order.OrderQueryRequest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import kotlin.jvm.internal.Ref
import com.renvero.ipu.network.IPUOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import pay.config.ConfigDefaults
import pay.odrparse.OdrResponseTask
import java.util.TreeMap

class IpuPayment(activity: Activity, callback: TranCallback) :
    TranHandler(activity, callback) {

    /**
     * Set by processOrder even when the order is null; the response listener compares against it,
     * and processIpu reads it for its report.
     */
    @JvmField
    var tranOdr: TranOdr? = null
    /**
     * Assigned on every listener success before any check, so it can hold a null or rejected
     * reply; the error paths read its odrId from here.
     */
    @JvmField
    var odrResponse: IPUOdrResponse? = null
    /**
     * Created on the first accepted order reply and reused for later orders, which only replace
     * its response and order.
     */
    @JvmField
    var paySession: TalneLorTask? = null
    /**
     * Card requests are rejected with code 6; the request object is never notified.
     */
    override fun processCard(request: TranRequest.CardTranRequest?) {
        val errMsg = StringDecoder2.decode("iscotn  dou utprappr")
        val orderId = if (odrResponse == null) "" else odrResponse!!.odrId
        reportError(6, errMsg)

    }

    override fun startSession() {
        // Returns silently if the session, its response or its activity is missing, so no query
        // runs and nothing is reported.
        val session = paySession ?: return
        val odrResponse = session.response ?: return
        val activity = session.activity ?: return
        val orderId = odrResponse.odrId
        val ignore: MutableMap<String, String> = LinkedHashMap()
        // The local orderId equals odrResponse.odrId, so the same id fills both order-id
        // arguments; IpuQueryCallback receives the session so it can act on the query result.
        val auditScene = OrderQueryRequest.create(
            activity,
            odrResponse.mid,
            odrResponse.odrId, orderId,
            TranOdr.TRAN_TYPE.IPU,
            ignore,
            odrResponse.uid,
            IpuQueryCallback(session))
        auditScene.execute()
    }

    /**
     * Checks run in this order: missing response, missing activity, deeplink, jumpUrl, otherwise
     * an error. Each error branch sends the same message to the session callback (with code 6) and
     * to request.onError.
     */
    override fun processIpu(request: TranRequest.IpuTranRequest?) {
        // Becomes true whenever a session exists, even if an error branch below runs, so the
        // report at the end still fires in those cases.
        var isHandle = false
        if (paySession != null) {
            isHandle = true
            val response = paySession!!.response
            val activity = paySession!!.activity
            val TAG = TalneLorTask.LOGGER
            if (response == null) {
                val msg = StringDecoder2.decode("IcoiUmeleRlp rrSdepIus :sniv lP")
                val tradeId = StringDecoder2.decode("")
                val callback = paySession!!.callback
                if (callback != null) {
                    // The session callback must implement TranController.PaymentErrorCallback for
                    // this cast to succeed.
                    val error = TranError(6, msg)
                    (callback as TranController.PaymentErrorCallback).onFailure(error, tradeId)
                }
                request?.onError(StringDecoder2.decode("IcoiUmeleRlp rrSdepIus :sniv lP"))
            } else if (activity == null) {
                val msg = StringDecoder2.decode("Ica .et e:iS niiUiPvvslIllrpytmuc")
                val orderId = response.odrId
                val callback = paySession!!.callback
                if (callback != null) {
                    val error = TranError(6, msg)
                    (callback as TranController.PaymentErrorCallback).onFailure(error, orderId)
                }
                request?.onError(StringDecoder2.decode("Ica .et e:iS niiUiPvvslIllrpytmuc"))
            } else if (!TextUtils.isEmpty(response.deeplink)) {
                Logger.logDebug(TAG, StringDecoder2.decode("d:k eilenp") + response.deeplink)
                // Below API level R the code lists matching activities itself and picks one by
                // package. From R on it starts the implicit intent directly and relies on the
                // exception path when nothing handles it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val intent = Intent()
                    intent.action = StringDecoder2.decode("aicE.tne.dointWanorn.IVtdi")
                    intent.data = Uri.parse(response.deeplink)
                    var ri: ResolveInfo? = null
                    var installed = false
                    // The first handler whose package name equals request.payee is used. A null
                    // request gives a null payee, nothing matches, and control falls through to
                    // paySession.start.
                    for (info in Sdk.application.packageManager.queryIntentActivities(intent, 0)) {
                        Logger.logDebug(TAG, info.activityInfo.packageName)
                        if (info.activityInfo.packageName == request?.payee) {
                            installed = true
                            ri = info
                            break
                        }
                    }
                    if (installed) {
                        // Holds Unit after request.onSuccess() has run, and stays null when the
                        // request is null, which is the case the next comment covers.
                        var launched: Unit? = null
                        if (ri != null) {
                            intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name)
                            val appName = Sdk.application.packageManager.getApplicationLabel(
                                ri.activityInfo.applicationInfo
                            )
                            Logger.logDebug(TAG, StringDecoder2.decode("Pc  ta aedg epesakrlppece") + appName)
                            // The same request code 10005 is used in both API branches, so the
                            // result reaches the activity's onActivityResult under one code.
                            activity.startActivityForResult(intent, 10005)
                            launched = request?.onSuccess()
                        }
                        // Without a request to notify, the session takes over
                        if (launched == null) {
                            paySession!!.start(request)
                        }
                    } else {
                        // No installed handler belongs to the payee package, so the session
                        // handles the request instead.
                        paySession!!.start(request)
                    }
                } else {
                    Logger.logDebug(TAG, StringDecoder2.decode("suiartpeicttda t  ylnrr"))
                    val intent = Intent(
                        StringDecoder2.decode("aicE.tne.dointWanorn.IVtdi"),
                        Uri.parse(response.deeplink)
                    )
                    // startActivityForResult throws ActivityNotFoundException when no app resolves
                    // the deeplink; the catch then hands the request to the session.
                    try {
                        activity.startActivityForResult(intent, 10005)
                        request?.onSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.logError(TAG, StringDecoder2.decode("ndpn!i apuo  toufp"))
                        paySession!!.start(request)
                    }
                }
            } else if (!TextUtils.isEmpty(response.jumpUrl)) {
                // A jumpUrl is used only when the deeplink is empty, and it is always passed
                // straight to the session without launching anything here.
                Logger.logDebug(TAG, StringDecoder2.decode("j uplrm:U") + response.jumpUrl)
                paySession!!.start(request)
            } else {
                val msg = StringDecoder2.decode("Icd  .eednr nuillSerei puI mspUlakiP:llnv")
                val orderId = response.odrId
                // The session callback is cast up front here, but it still must be a
                // PaymentErrorCallback for the later cast.
                val callback: TranCallback? = paySession!!.callback as TranCallback?
                if (callback != null) {
                    val error = TranError(6, msg)
                    (callback as TranController.PaymentErrorCallback).onFailure(error, orderId)
                }
                request?.onError(StringDecoder2.decode("Icd  .eednr nuillSerei puI mspUlakiP:llnv"))
            }
        }
        // Without a session, only reportError runs: neither the request nor the report below is
        // touched.
        if (!isHandle) {
            val reason = StringDecoder2.decode("IpIcsOtr UhinmSiIeu mredI: UePllPlp lv")
            val orderId = if (odrResponse == null) "" else odrResponse!!.odrId
            reportError(6, reason)
            return
        }
        // Both the order and the stored reply must be present. This holds after a successful
        // processOrder, even if an error branch above was taken.
        if (tranOdr != null && odrResponse != null) {
            val tranRequest = request
            val type = ConfigDefaults.DEFAULT_VALUE
            // When PayResult.fromSource returns null, the four report fields keep their initial
            // decoded values.
            val result = PayNotifier.PayResult.fromSource(tranRequest)
            var TEXT: String? = StringDecoder2.decode("")
            var HINT: String? = StringDecoder2.decode("")
            var CODE: String? = StringDecoder2.decode("")
            var LEVEL: String? = StringDecoder2.decode("")
            var option: TranOption? = null
            var mPhoneNumber: String? = null
            if (result != null) {
                TEXT = result.text
                LEVEL = result.stage.toString()
                HINT = result.hint
                CODE = result.getText()
            }
            // The request's option and payee feed getTranType and getPMidGroup, so the reported
            // type and group depend on the request.
            if (tranRequest != null) {
                option = tranRequest.option
                mPhoneNumber = tranRequest.payee
            }
            // Arguments alternate key, value; the uid appears twice under different keys.
            LogReporter.getInstance().report(
                activity,
                StringDecoder2.decode("prconya_aentrtsodri_a"),
                tranOdr!!.getUid(),
                StringDecoder2.decode("g_pem_ydiaam"),
                tranOdr!!.getMid(),
                StringDecoder2.decode("mi_doed_rr"),
                tranOdr!!.getmOdrId(),
                StringDecoder2.decode("orei_ddr"),
                odrResponse!!.odrId,
                StringDecoder2.decode("udi"),
                tranOdr!!.getUid(),
                StringDecoder2.decode("aonmtu"),
                tranOdr!!.getTranAmt(),
                StringDecoder2.decode("unti"),
                tranOdr!!.getUnit(),
                StringDecoder2.decode("pnoeh"),
                tranOdr!!.getPhoneNumber(),
                StringDecoder2.decode("c_allbklrcau"),
                tranOdr!!.getCallbackUrl(),
                StringDecoder2.decode("pnahnl_yeca"),
                tranOdr!!.getTranType(option, mPhoneNumber),
                StringDecoder2.decode("pog_rpimud_"),
                tranOdr!!.getPMidGroup(option, mPhoneNumber),
                StringDecoder2.decode("ci_daenhln"),
                tranOdr!!.getChannelId(),
                StringDecoder2.decode("omaed_rrne"),
                tranOdr!!.getOdrName(),
                StringDecoder2.decode("pakd_m_ynsa"),
                StringDecoder2.decode("pay_sdk"),
                StringDecoder2.decode("p_tamae_epyny"),
                TEXT,
                StringDecoder2.decode("pr_m_dreayanoe"),
                HINT,
                StringDecoder2.decode("pr_d_dreoyacoe"),
                CODE,
                StringDecoder2.decode("pryed_learl_ove"),
                LEVEL
            )
        }
    }

    /**
     * Simple requests are rejected with code 6, like card and option requests.
     */
    override fun processSimple(request: TranRequest.SimpleTranRequest?) {
        val errMsg = StringDecoder2.decode("iss oeplpu  npmpttroiu")
        val orderId = if (odrResponse == null) "" else odrResponse!!.odrId
        reportError(6, errMsg)

    }

    /**
     * A null order clears tranOdr and returns without any error report or request callback.
     */
    override fun processOrder(order: TranOdr?, request: TranRequest?) {
        tranOdr = order
        if (order == null) {
            return
        }
        // The IPU type is set on the order before OrderParamsBuilder reads it.
        order.setTranType(TranOdr.TRAN_TYPE.IPU)
        val status = OdrResponseTask.DEFAULT_STATUS
        val activity = this.activity
        val listener: ResponseListener<IPUOdrResponse> =
            object : ResponseListener<IPUOdrResponse> {
                // Failures map to codes as follows: null reply gives 5; isOdrError with a message
                // gives 8; any other failure gives 5, using the message or the fixed text; a
                // mismatched id or amount gives 6. For example, if the local mOdrId is A1 and the
                // reply has A2, the code is 6 and the session is left untouched.
                override fun onSuccess(response: IPUOdrResponse?) {
                    odrResponse = response
                    if (response == null) {
                        val errMsg: String = StringDecoder2.decode("Ipe, U r .:rtdvrPryretelsa Otolmr rerIi")
                        reportError(5, errMsg)
                        return
                    }
                    if (!response.isSuc()) {
                        val errMsg = response.msg
                        if (response.isOdrError() && !errMsg.isNullOrEmpty()) {
                            reportError(8, errMsg)
                        } else if (!errMsg.isNullOrEmpty()) {
                            reportError(5, errMsg)
                        } else {
                            reportError(5, StringDecoder2.decode("Ipe, U r .:rtdvrPryretelsa Otolmr rerIi"))
                        }
                        return
                    }
                    // Kotlin's != calls equals, so a null tranOdr makes the right side null and
                    // any non-null reply id counts as a mismatch.
                    if (response.mOdrId != tranOdr?.getmOdrId()) {
                        val errMsg = StringDecoder2.decode("IpmointP:rasd. d eOmInaUessr e It r rhed OrtnnOdnl opdam")
                        val traceId = response.odrId
                        reportError(6, errMsg)
                        return
                    }
                    // Amounts are compared with equals, so both the boxed type and the exact value
                    // must match.
                    if (response.tranAmt != tranOdr?.getTranAmt()) {
                        val errMsg = StringDecoder2.decode("Iptnepdrmrtnenr  rnPt   Oans.emaItoUmnlaaAtnrsds h oedOi: ")
                        val traceId = response.odrId
                        reportError(6, errMsg)
                        return
                    }
                    // The handler's callback passes through a Ref wrapper and is cast to
                    // TranCallback? when the session is first built. Later replies keep that first
                    // callback.
                    if (paySession == null) {
                        val wrapper = Ref.ObjectRef<Any?>()
                        wrapper.element = callback
                        paySession = TalneLorTask()
                        paySession!!.activity = this@IpuPayment.activity
                        paySession!!.callback = wrapper.element as TranCallback?
                    }
                    if (paySession == null) {
                        val errMsg = StringDecoder2.decode("IptiourevbllnpnmS PhIltmUai j: r.eeId c srOl")
                        val traceId: String = if (odrResponse == null) "" else odrResponse!!.odrId.orEmpty()
                        reportError(6, errMsg)
                        return
                    }
                    if (tranOdr == null) {
                        val errMsg = StringDecoder2.decode("Ipt nreruma O jdn  blo:srUlediPhtlOI")
                        val traceId: String = if (odrResponse == null) "" else odrResponse!!.odrId.orEmpty()
                        reportError(6, errMsg)
                        return
                    }
                    // The session gets the validated reply and order before request.onResume(),
                    // which is the listener's only success signal to the caller.
                    paySession!!.response = odrResponse
                    paySession!!.order = tranOdr!!
                    request?.onResume()
                }

                // A null or empty exception message is reported with the fixed text, so the caller
                // always gets an error for that failure.
                override fun onError(e: Exception?) {
                    val errMsg: String? = e?.message
                    if (errMsg != null && errMsg.isNotEmpty()) {
                        reportError(5, errMsg)
                    } else {
                        reportError(5, StringDecoder2.decode("Ipe, U r .:rtdvrPryretelsa Otolmr rerIi"))
                    }
                }
            }
        // Results come back through the listener above, so state is only updated when the listener
        // runs.
        val params = RequestParams<IPUOdrResponse>()
        // An initialized TranManager selects BASE_URL, otherwise TEST_BASE_URL; the path is
        // ORDER_PATH either way.
        if (TranManager.instance.initialized) {
            params.baseUrl = ApiRequest.BASE_URL
            params.path = ApiRequest.ORDER_PATH
        } else {
            params.baseUrl = ApiRequest.TEST_BASE_URL
            params.path = ApiRequest.ORDER_PATH
        }
        params.uid = order.getUid()
        params.listener = listener
        // A TreeMap keeps the order parameters sorted by key.
        val extras: TreeMap<String, String> = TreeMap()
        OrderParamsBuilder.putOrderParams(order, request, TranOdr.TRAN_TYPE.IPU, extras)
        params.params = extras
        OdrResponseTask(activity, params, ApiRequest.ORDER_PATH).execute()
    }

    /**
     * Option requests are rejected with code 6.
     */
    override fun processOption(request: TranRequest.OptionTranRequest?) {
        val errMsg = StringDecoder2.decode("iso onpopu  nitpttropu")
        val orderId = if (odrResponse == null) "" else odrResponse!!.odrId
        reportError(6, errMsg)

    }

    /**
     * Only references to the activity and callback are cleared; tranOdr, odrResponse and the
     * session's response stay. A later processIpu on this session takes the null-activity branch,
     * and because the callback is now null, only request.onError is called.
     */
    override fun release() {
        activity = null
        if (paySession != null) {
            paySession!!.activity = null
            paySession!!.callback = null
        }
    }
}
