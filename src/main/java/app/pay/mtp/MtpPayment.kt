/*
 * Runs one MTP-type payment through a fixed sequence: processOrder posts the transaction to the
 * order endpoint, checks the reply, and on success builds a PaymentLauncher that holds that reply
 * and the transaction. processOption, processIpu and processSimple then act through that launcher,
 * so each of them needs a successful processOrder first, and each reports an error when no
 * launcher exists. When they finish, they pass tranOdr and odrResponse to MtpSender.send.
 * startSession queries order status through the launcher, and release drops the activity and
 * callback references that these calls use.
 */
package app.pay.mtp

import app.ads.cache.ApiRequest
import app.ads.cache.RequestParams
import app.ads.cache.ResponseListener
import app.context2.Sdk
import app.context2.TranManager
import app.data.OrderParamsBuilder
import app.data.PayNotifier.PayResult as PaymentResultInfo
import app.device.Logger
import app.valnovo.ValnoVoRequest
import app.order.OrderQueryRequest
import app.payment.handler.TranHandler
import app.payment.handler.TranRequest
import app.payment.handler.TranRequest.CardTranRequest
import app.payment.handler.TranRequest.IpuTranRequest
import app.payment.handler.TranRequest.OptionTranRequest
import app.payment.handler.TranRequest.SimpleTranRequest
import app.payment.tran.TranCallback
import app.payment.tran.TranController
import StringDecoder.StringDecoder as StringDecoder2
import kotlin.jvm.internal.Ref
import com.renvero.valnovo.network.ValnoVoOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import pay.mtp.send.MtpSendDefaults.MtpSender

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import java.util.TreeMap

class MtpPayment(activity: Activity?, callback: TranCallback?) : TranHandler(activity, callback) {
    @JvmField
    var tranOdr: TranOdr? = null
    @JvmField
    var odrResponse: ValnoVoOdrResponse? = null
    @JvmField
    var deeplinkLauncher: PaymentLauncher? = null

    /**
     * tranOdr is set before the null check, so a null tran also clears the order from any earlier
     * call.
     */
    override fun processOrder(tran: TranOdr?, tranRequest: TranRequest?) {
        tranOdr = tran
        if (tran == null) return
        val tranType = TranOdr.TRAN_TYPE.MTP
        tran.tranType = tranType
        // Error codes chosen by the reply: a null reply or one without a message gives 5, an order
        // error with a message gives 8, any other failure with a message gives 5, and uid or
        // launcher problems give 6.
        val listener = object : ResponseListener<ValnoVoOdrResponse> {
            override fun onSuccess(response: ValnoVoOdrResponse?) {
                // The reply is stored even when it is null or failed, so later steps can see a
                // failed reply in odrResponse.
                odrResponse = response
                if (response == null) {
                    reportError(5, StringDecoder2.decode("MO ertSl yrdr,akvttpoemrpetI ris.redo:rl rN "))
                    return
                }
                if (!response.isSuc) {
                    val error = response.msg
                    if (response.isOdrError && error != null && error.length > 0) {
                        reportError(8, error)
                    } else if (error != null && error.length > 0) {
                        reportError(5, error)
                    } else {
                        reportError(5, StringDecoder2.decode("MO ertSl yrdr,akvttpoemrpetI ris.redo:rl rN "))
                    }
                    return
                }

                // Orders with both a jump URL and an SDK type skip the uid checks
                if (!TextUtils.isEmpty(odrResponse?.jumpUrl)
                    && !TextUtils.isEmpty(odrResponse?.sdkType)
                ) {
                    Logger.logDebug(logTag, StringDecoder2.decode("MO  fpIpt!r  o:ltl SmipimnuNrtdkjuhsodo"))
                } else {
                    // Unless the bypass above applies, three checks must pass: the reply carries a
                    // uid, the stored transaction has a uid, and the two match exactly. For
                    // example, a reply uid "a1" against a transaction uid "a2" is reported with
                    // code 6.
                    if (TextUtils.isEmpty(response.uid)) {
                        reportError(5, StringDecoder2.decode("MO  onmopi stkhtppd diNTesddsteepo mRrrIeu. h oy:lefS"))
                        return
                    }
                    if (tranOdr == null || TextUtils.isEmpty(tranOdr!!.uid)) {
                        reportError(6, StringDecoder2.decode("MO n eNmtb olOd.Ia ptotp yhikrSddu:pir jmrdset"))
                        return
                    }
                    if (tranOdr!!.uid != response.uid) {
                        reportError(6, StringDecoder2.decode("MO  tnls.dh Oqodr eoeukureeoT usIo ndf i:d'lrtdrpam i ntSNeapshpt"))
                        return
                    }
                }

                // The launcher is created only once per handler. A second successful order reuses
                // it, and only its odrResponse and tranOdr are replaced below.
                if (deeplinkLauncher == null) {
                    // The callback is wrapped in a Ref.ObjectRef because attach takes the holder,
                    // not the callback itself.
                    val launchConfig = Ref.ObjectRef<Any?>()
                    launchConfig.element = callback
                    deeplinkLauncher = PaymentLauncher()
                    deeplinkLauncher!!.attach(activity, launchConfig)
                }
                if (deeplinkLauncher == null) {
                    reportError(6, StringDecoder2.decode("MO nI .dhr udtvbtmallpeiStoorsIeNipcrj llnkepm: S"))
                } else {
                    // A local copy lets the null check and the three uses below see the same
                    // value.
                    val currentOdr = tranOdr
                    if (currentOdr == null) {
                        reportError(6, StringDecoder2.decode("MO n tre ukholma drnprotp NdIsbt:OidSjll"))
                    } else {
                        deeplinkLauncher!!.odrResponse = response
                        deeplinkLauncher!!.tranOdr = currentOdr
                        // Copying mid into the reply's mMid is what later gives startSession a
                        // merchant id to send with its query.
                        response.mMid = currentOdr.mid
                        // onReady tells the caller that an option, ipu or simple step may follow.
                        // It is never called on any error path.
                        tranRequest?.onReady()
                    }
                }
            }

            override fun onError(e: Exception?) {
                // An exception with a null or empty message produces no report at all, so the
                // caller hears nothing back.
                val message = e?.message
                if (message != null && message.length > 0) {
                    reportError(5, message)
                }
            }
        }
        val params = RequestParams<ValnoVoOdrResponse>()
        // The host depends on whether TranManager is initialized, and the path is ORDER_PATH in
        // both cases. An uninitialized manager sends the order to TEST_BASE_URL.
        if (!TranManager.instance.initialized) {
            params.baseUrl = ApiRequest.TEST_BASE_URL
            params.path = ApiRequest.ORDER_PATH
        } else {
            params.baseUrl = ApiRequest.BASE_URL
            params.path = ApiRequest.ORDER_PATH
        }
        params.uid = tran.uid
        params.listener = listener
        // TreeMap keeps the request parameters sorted by key.
        val map = TreeMap<String, String>()
        OrderParamsBuilder.putOrderParams(tran, tranRequest, tranType, map)
        // Only ipu requests get this one extra parameter.
        if (tranRequest is IpuTranRequest) {
            map[StringDecoder2.decode("n__enikdipelu")] = StringDecoder2.decode("1")
        }
        params.params = map
        ValnoVoRequest(activity, params, ApiRequest.ORDER_PATH).execute()
    }

    override fun processOption(optionRequest: OptionTranRequest?) {
        if (deeplinkLauncher != null) {
            val launcher = deeplinkLauncher!!
            when {
                // A null optionRequest also lands here, because isEmpty(null) is true. Kotlin's
                // toString on the null option then puts the text "null" in front of the message.
                TextUtils.isEmpty(optionRequest?.payee) -> {
                    launcher.reportError(
                        optionRequest?.option.toString() + StringDecoder2.decode("MSm dlSere.e. uk otcslikplsv rip:aedoItn rNc"),
                        launcher.odrResponse?.odrId
                    )
                    if (optionRequest != null) {
                        optionRequest.onError(optionRequest.option.toString() + StringDecoder2.decode("MSm dldIt tveo.irsS.eo  rkNapseilclukpc enr"))
                    }
                }
                // WALTS is the only option that can start a transaction. startTran must return
                // true, and pay is called only when the payee also equals the decoded constant. A
                // true startTran with any other payee reports nothing and does not call pay.
                optionRequest != null && optionRequest.option == TranOption.WALTS -> {
                    if (launcher.handler?.startTran(TranOption.WALTS, optionRequest.payee) == true) {
                        if (StringDecoder2.decode("1060") == optionRequest.payee) {
                            launcher.pay(optionRequest)
                        }
                    } else {
                        launcher.reportError(
                            optionRequest.option.toString() + StringDecoder2.decode("MSm spNie uoeWo vrtppsrcttlnklSad Io r ipres:t"),
                            launcher.odrResponse?.odrId
                        )
                        optionRequest.onError(optionRequest.option.toString() + StringDecoder2.decode("MSm spNie uoeWo vrtppsrcttlnklSad Io r ipres:t"))
                    }
                }
                else -> {
                    launcher.reportError(
                        optionRequest?.option.toString() + StringDecoder2.decode("MSm  elpoesNIpknp:t ducrtrSitovop"),
                        launcher.odrResponse?.odrId
                    )
                    if (optionRequest != null) {
                        optionRequest.onError(optionRequest.option.toString() + StringDecoder2.decode("MSm  elpoesNIpknp:t ducrtrSitovop"))
                    }
                }
            }
        } else {
            // With no launcher, this method returns before MtpSender.send.
            reportError(
                6,
                StringDecoder2.decode("MOtSmuSlnpld cnktItpvlmipeiIlr h.rrdo e saNe")
            )
            return
        }

        //send
        val currentOdr = tranOdr
        // This send runs after every branch of the when above, including the error ones, provided
        // both the transaction and the reply are present.
        val currentResponse = odrResponse
        if (currentOdr != null && currentResponse != null) {
            MtpSender.send(
                activity, currentOdr, currentResponse,
                PaymentResultInfo.fromSource(optionRequest), optionRequest
            )
        }
    }

    /**
     * Card requests are always refused with code 6. No order state is touched.
     */
    override fun processCard(cardTranRequest: CardTranRequest?) {
        reportError(6, StringDecoder2.decode("mkprdpto SrotndutN  sac po"))
    }

    override fun startSession() {
        // Nothing is queried when there is no launcher, no stored reply, or the activity has been
        // released.
        val launcher = deeplinkLauncher ?: return
        val response = launcher.odrResponse
        if (response != null && launcher.activity != null) {
            val odrId = response.odrId
            // The extras map is passed empty.
            val extras = LinkedHashMap<String, String>()
            OrderQueryRequest.create(
                launcher.activity,
                launcher.odrResponse?.mMid,
                launcher.odrResponse?.odrId,
                odrId,
                TranOdr.TRAN_TYPE.MTP,
                extras,
                launcher.odrResponse?.uid,
                MtpQueryCallback(launcher)
            ).execute()
        }
    }

    /**
     * Three preconditions are checked in order: a stored reply, a live activity, then a non-empty
     * deeplink. The first one that fails is reported with code 6 both to the launcher callback and
     * to ipuTranRequest.
     */
    override fun processIpu(ipuTranRequest: IpuTranRequest?) {
        if (deeplinkLauncher != null) {
            val launcher = deeplinkLauncher!!
            val response = launcher.odrResponse
            if (response == null) {
                val message = StringDecoder2.decode("MS  trrndo kRlcsviildSppsuo:eNee")
                (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), StringDecoder2.decode(""))
                ipuTranRequest?.onError(StringDecoder2.decode("MS  trrndo kRlcsviildSppsuo:eNee"))
            } else if (launcher.activity == null) {
                val message = StringDecoder2.decode("MS ylecsoe N: kvpttidicrluSitivna")
                (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), response.odrId)
                ipuTranRequest?.onError(StringDecoder2.decode("MS ylecsoe N: kvpttidicrluSitivna"))
            } else if (TextUtils.isEmpty(response.deeplink)) {
                val message = StringDecoder2.decode("MS klkiipii.vnN:nrse etlpdSc luuo ")
                (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), launcher.odrResponse?.odrId)
                ipuTranRequest?.onError(StringDecoder2.decode("MS klkiipii.vnN:nrse etlpdSc luuo "))
            } else {
                Logger.logDebug(PaymentLauncher.logger, launcher.odrResponse?.deeplink + StringDecoder2.decode("i:k uilpn "))
                // Below API 30 the deeplink is opened only through an installed activity whose
                // package name equals the payee. From API 30 the implicit intent is sent directly,
                // and the system chooses the handler.
                if (Build.VERSION.SDK_INT < 30) {
                    // Open the deeplink only in the app whose package matches the payee
                    var hasPackage = false
                    val queryIntent = Intent()
                    queryIntent.action = StringDecoder2.decode("aicE.tne.dointWanorn.IVtdi")
                    queryIntent.data = Uri.parse(launcher.odrResponse?.deeplink)
                    val pm = Sdk.application.packageManager
                    // rinfo ends up holding the last entry visited. Because the loop breaks on a
                    // match, when hasPackage is true this is the matching entry.
                    var rinfo: ResolveInfo? = null
                    for (resolveInfo in pm.queryIntentActivities(
                        queryIntent,
                        0
                    )) {
                        rinfo = resolveInfo
                        Logger.logDebug(PaymentLauncher.logger, resolveInfo.activityInfo.packageName)
                        // A null request gives a null payee, which never equals a package name, so
                        // that case always reaches the failure branch below.
                        if (resolveInfo.activityInfo.packageName == ipuTranRequest?.payee) {
                            hasPackage = true
                            break
                        }
                    }
                    if (hasPackage) {
                        rinfo?.run {
                            // Setting the class name makes the intent explicit, so only the
                            // matched payee app receives the deeplink.
                            queryIntent.setClassName(
                                activityInfo.packageName,
                                activityInfo.name
                            )
                            Logger.logDebug(
                                PaymentLauncher.logger,
                                Sdk.application.packageManager.getApplicationLabel(activityInfo.applicationInfo)
                                    .toString() + StringDecoder2.decode("Pc  ta aedg epesakrlppece")
                            )
                            // The result comes back to the activity under request code 10005, the
                            // same code the API 30+ branch uses.
                            launcher.activity!!.startActivityForResult(queryIntent, 10005)
                            ipuTranRequest?.onSuccess()
                        } ?: run {
                            val message = StringDecoder2.decode("MS evspv s tileukullrnoScfdtn:ncIe ioloeiNpi.Re")
                            (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), launcher.odrResponse?.odrId)
                            ipuTranRequest?.onError(StringDecoder2.decode("MS evspv s tileukullrnoScfdtn:ncIe ioloeiNpi.Re"))
                        }
                    } else {
                        val message = StringDecoder2.decode("MS efNictpciuku d nv Snotropet.eion:dl")
                        (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), launcher.odrResponse?.odrId)
                        ipuTranRequest?.onError(StringDecoder2.decode("MS efNictpciuku d nv Snotropet.eion:dl"))
                    }

                } else {
                    Logger.logDebug(PaymentLauncher.logger, StringDecoder2.decode("suiartpeicttda t  ylnrr"))
                    val payIntent = Intent(
                        StringDecoder2.decode("aicE.tne.dointWanorn.IVtdi"),
                        Uri.parse(launcher.odrResponse?.deeplink)
                    )
                    // When no app can handle the deeplink, startActivityForResult throws
                    // ActivityNotFoundException, and that is reported here as a failure.
                    try {
                        launcher.activity!!.startActivityForResult(payIntent, 10005)
                        ipuTranRequest?.onSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = StringDecoder2.decode("MS npd:d!r  ktavuNotnpoeu ecfpSoiip")
                        (launcher.callback as TranController.PaymentErrorCallback?)?.onFailure(TranError(6, message), launcher.odrResponse?.odrId)
                        ipuTranRequest?.onError(StringDecoder2.decode("MS npd:d!r  ktavuNotnpoeu ecfpSoiip"))
                    }

                }
            }
        } else {
            // With no launcher, this method returns before MtpSender.send.
            reportError(
                6,
                StringDecoder2.decode("MO nInSlamldei k etprumvph Iprltletdo:SsirNc")
            )
            return
        }

        //send
        val currentOdr = tranOdr
        // As in processOption, this send also follows the failure branches above whenever a
        // launcher, transaction and reply all exist.
        val currentResponse = odrResponse
        if (currentOdr != null && currentResponse != null) {
            MtpSender.send(
                activity, currentOdr, currentResponse,
                PaymentResultInfo.fromSource(ipuTranRequest), ipuTranRequest
            )
        }
    }

    override fun processSimple(simpleTranRequest: SimpleTranRequest?) {
        if (deeplinkLauncher != null) {
            // pay is called without checking for a stored reply. The send below then runs only if
            // both the transaction and the reply exist.
            deeplinkLauncher!!.pay(simpleTranRequest)
        } else {
            reportError(
                6,
                StringDecoder2.decode("MOtSmuSlnpld cnktItpvlmipeiIlr h.rrdo e saNe")
            )
            return
        }

        //send
        val currentOdr = tranOdr
        val currentResponse = odrResponse
        if (currentOdr != null && currentResponse != null) {
            MtpSender.send(
                activity, currentOdr, currentResponse,
                PaymentResultInfo.fromSource(simpleTranRequest), simpleTranRequest
            )
        }
    }

    /**
     * After release, processIpu reports a missing activity and startSession queries nothing. The
     * tranOdr and odrResponse fields are left in place.
     */
    override fun release() {
        activity = null
        if (deeplinkLauncher != null) {
            deeplinkLauncher!!.activity = null
            deeplinkLauncher!!.callback = null
        }
    }

    companion object {
        @JvmField
        val logTag = Logger.LogTag(StringDecoder2.decode("MOpIdNlptSrdomk"))
    }
}
