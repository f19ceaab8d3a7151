/*
 * Starts payment for an order response, either through a web page opened by PaymentNavigator or by
 * launching an activity of the package named by PayKeys.urlKey with an order bundle. attach must
 * run first, since pay reads the activity and callback it stores. When the response has both a
 * jump URL and an sdk type, pay reports the order fields through LogReporter and opens the jump
 * URL. Otherwise it builds a bundle from the response; below API 30 it compares the installed
 * package's version with a reference version to pick the entry activity, and any launch failure or
 * missing package falls back to openWebPayment. Errors go to the callback cast to
 * PaymentErrorCallback and to tranRequest.onError.
 */
package app.pay.mtp

import app.tran.TranErrorNotifier
import app.device.Logger
import app.data.PayNotifier
import app.data.PayKeys
import app.logreport.LogReporter
import app.payment.handler.TranRequest
import app.payment.tran.TranCallback as TranListener
import app.payment.tran.TranController
import app.context2.Sdk
import checkout.TranContext
import pay.mtp.send.MtpSendDefaults
import StringDecoder.StringDecoder as StringDecoder2
import StringUtils.StringSplitter
import kotlin.jvm.internal.Ref
import app.sdk.core.ui.img.pay.PaymentNavigator
import com.renvero.valnovo.network.ValnoVoOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

class PaymentLauncher : TranErrorNotifier() {
    companion object {
        @JvmField
        val logger = Logger.LogTag(StringDecoder2.decode("MSmdIklvotecpNrepiS"))
    }

    /**
     * Assigned only by attach, and only when the found sdk is an MtpChannel.
     */
    @JvmField
    var handler: MtpChannel? = null

    /**
     * Must be set before pay; while null, pay reports an error with code 6 and stops.
     */
    @JvmField
    var odrResponse: ValnoVoOdrResponse? = null

    @JvmField
    var tranOdr: TranOdr? = null

    /**
     * Must run before pay(), which reads the activity and listener stored here. An element of any other
     * type throws ClassCastException, and handler keeps its old value unless the MTP sdk found is
     * an MtpChannel.
     */
    fun attach(activity2: Activity, params: Ref.ObjectRef<Any?>) {
        activity = activity2
        callback = params.element as TranListener?
        val findSdkType = TranContext.findSdkType(TranOdr.TRAN_TYPE.MTP)
        if (findSdkType is MtpChannel) {
            handler = findSdkType
        }
    }

    /**
     * Every path that starts a payment ends with tranRequest.onPause(), while both error paths
     * call onError and return early.
     */
    fun pay(tranRequest: TranRequest?) {
        val response = odrResponse
        if (response == null) {
            val str2 = StringDecoder2.decode("MSmretr:poklo.idreOrcsomp NevenpIR dSser")
            val str = StringDecoder2.decode("")
            val listener = callback as TranListener?
            if (listener != null) {
                (listener as TranController.PaymentErrorCallback).onFailure(TranError(6, str2), str)
            }
            tranRequest?.onError(str2)
            return
        }
        if (activity == null) {
            val str3 = StringDecoder2.decode("MSmtrocAeSIv.vcriiN:oprlpird ytem kte")
            val listener = callback as TranListener?
            if (listener != null) {
                (listener as TranController.PaymentErrorCallback).onFailure(TranError(6, str3), response.odrId)
            }
            tranRequest?.onError(str3)
            return
        }
        // Both jumpUrl and sdkType must be non-empty for the web path; otherwise the app-launch
        // path below runs.
        if (!TextUtils.isEmpty(response.jumpUrl)) {
            if (!TextUtils.isEmpty(odrResponse?.sdkType)) {
                Logger.logDebug(logger, StringDecoder2.decode("MSmp str: ine rhoIoiSltacureoNmtj uplidnf!vt k p"))
                val sDKLogConfig = MtpSendDefaults.DEFAULT_VALUE
                val activity2 = activity
                val transOdr = tranOdr
                val response2 = odrResponse
                // When fromSource returns null, the four report fields keep their decoded default
                // values.
                val fromSource = PayNotifier.PayResult.fromSource(tranRequest)
                var str4 = StringDecoder2.decode("")
                var str = StringDecoder2.decode("")
                var str6 = StringDecoder2.decode("")
                var str7 = StringDecoder2.decode("")
                if (fromSource != null) {
                    str4 = fromSource.getText()
                    str7 = "${fromSource.stage}"
                    str = fromSource.text
                    str6 = fromSource.hint
                }
                val option = tranRequest?.option
                val str9 = tranRequest?.payee
                val logReporter = LogReporter.getInstance()
                // tranOdr and odrResponse are force-unwrapped here, so the web path throws if
                // tranOdr was never set.
                val uid = transOdr!!.getUid()
                // Alternates key and value, key first, in the flat form passed to
                // LogReporter.report.
                val objArr = arrayOf<Any?>(
                    StringDecoder2.decode("g_pem_ydiaam"), transOdr.getMid(),
                    StringDecoder2.decode("mi_doed_rr"), transOdr.getmOdrId(),
                    StringDecoder2.decode("orei_ddr"), response2!!.odrId,
                    StringDecoder2.decode("udi"), transOdr.getUid(),
                    StringDecoder2.decode("aonmtu"), transOdr.getTranAmt(),
                    StringDecoder2.decode("unti"), transOdr.getUnit(),
                    StringDecoder2.decode("pnoeh"), transOdr.getPhoneNumber(),
                    StringDecoder2.decode("c_allbklrcau"), transOdr.getCallbackUrl(),
                    StringDecoder2.decode("pnahnl_yeca"), transOdr.getTranType(option, str9),
                    StringDecoder2.decode("pog_rpimud_"), transOdr.getPMidGroup(option, str9),
                    StringDecoder2.decode("ci_daenhln"), transOdr.getChannelId(),
                    StringDecoder2.decode("omaed_rrne"), transOdr.getOdrName(),
                    StringDecoder2.decode("jupruml_"), response2.jumpUrl,
                    StringDecoder2.decode("pakd_m_ynsa"), StringDecoder2.decode("pay_sdk"),
                    StringDecoder2.decode("p_tamae_epyny"), str4,
                    StringDecoder2.decode("pr_m_dreayanoe"), str,
                    StringDecoder2.decode("pr_d_dreoyacoe"), str6,
                    StringDecoder2.decode("pryed_learl_ove"), str7
                )

                logReporter.report(activity2, StringDecoder2.decode("pran_s__oeibyneotcadrtraw"), uid, objArr)
                PaymentNavigator.start(activity, tranOdr, odrResponse?.jumpUrl)
                tranRequest?.onPause()
                return
            }
        }
        // Stays 0.0 when yapAmt cannot be parsed as a number, and that zero goes into the bundle.
        var d = 0.0
        val intent = Intent()
        val bundle = Bundle()
        try {
            d = java.lang.Double.parseDouble(odrResponse?.yapAmt)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        bundle.putBoolean(StringDecoder2.decode("nkanveadSElitbed"), true)
        bundle.putString(StringDecoder2.decode("orderid"), odrResponse?.pOdrId)
        bundle.putString(StringDecoder2.decode("txTeknno"), odrResponse?.token)
        bundle.putString(StringDecoder2.decode("mdi"), odrResponse?.mid)
        bundle.putDouble(StringDecoder2.decode("nkhndaarmSteAotcMviFruoetn"), d)
        if (Build.VERSION.SDK_INT < 30) {
            val packageManager = Sdk.application.packageManager
            var versionName: String? = null
            try {
                // If the package is not installed, versionName stays null and the payment opens on
                // the web instead.
                versionName = packageManager.getPackageInfo(PayKeys.urlKey, 1).versionName
            } catch (e2: PackageManager.NameNotFoundException) {
                Logger.logDebug(logger, StringDecoder2.decode("mnaanpi t dl tsepplot"))
            }
            if (versionName != null) {
                var i = 0
                val versionParts = StringSplitter.split(
                    versionName,
                    arrayOf<String>(StringDecoder2.decode("\\.")),
                    0,
                    6
                )
                val targetParts = StringSplitter.split(
                    StringDecoder2.decode("8.60."),
                    arrayOf<String>(StringDecoder2.decode("\\.")),
                    0,
                    6
                )
                // Skips the leading version parts that are equal in both lists.
                while (i < versionParts.size && i < targetParts.size && versionParts[i] == targetParts[i]) {
                    i++
                }
                // A parts comparison, e.g. 1.2.3 against 1.3 stops at index 1 and 2 < 3 gives -1;
                // 1.3.1 against 1.3 runs out of reference parts, so 3 − 2 parts gives 1.
                val signum: Int = if (i < versionParts.size && i < targetParts.size) Integer.signum(
                    Integer.parseInt(
                        versionParts[i] as String
                    ).compareTo(
                        Integer.parseInt(
                            targetParts[i] as String
                        )
                    )
                ) else Integer.signum(
                    versionParts.size - targetParts.size
                )
                // Installed versions below the reference version are started through another entry activity
                if (signum < 0) {
                    try {
                        intent.setComponent(
                            ComponentName(
                                PayKeys.urlKey,
                                StringDecoder2.decode("n7Astaas.JhyinR.JovpaS.mrl9epte")
                            )
                        )
                        intent.putExtra(StringDecoder2.decode("iOsrAmFIo"), true)
                        intent.putExtra(StringDecoder2.decode("potnmemydea"), 2)
                        intent.putExtra(StringDecoder2.decode("bill"), bundle)
                        intent.putExtra(StringDecoder2.decode("iOsrAmFIo"), true)
                        // Request code 10005 is the same as in launchIntent, so results from
                        // either entry activity arrive under one code.
                        activity.startActivityForResult(intent, 10005)
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                        openWebPayment()
                    }
                } else {
                    launchIntent(intent, bundle)
                }
            } else {
                openWebPayment()
            }
        } else {
            launchIntent(intent, bundle)
        }
        tranRequest?.onPause()
    }

    /**
     * Sets a different entry activity than the older-version path and adds the price, order id,
     * token and mid as top-level extras alongside the bundle. An exception at any step is caught
     * by the innermost catch around it, which opens the web payment instead.
     */
    fun launchIntent(intent: Intent, bundle: Bundle) {
        try {
            intent.setComponent(
                ComponentName(
                    PayKeys.urlKey,
                    StringDecoder2.decode("n7Arnt9Jec.taAo.aiagvyyteiRtRePpntey.hcemm")
                )
            )
            intent.putExtra(StringDecoder2.decode("eao_vpemlnnikbtya_e"), true)
            intent.putExtra(StringDecoder2.decode("pv_tymnekiao"), true)
            try {
                intent.putExtra(StringDecoder2.decode("pcier"), odrResponse?.yapAmt)
                intent.putExtra(StringDecoder2.decode("nkanveadSElitbed"), true)
                try {
                    intent.putExtra(StringDecoder2.decode("orderid"), odrResponse?.pOdrId)
                    try {
                        intent.putExtra(StringDecoder2.decode("txTeknno"), odrResponse?.token)
                        try {
                            intent.putExtra(StringDecoder2.decode("mdi"), odrResponse?.mid)
                            intent.addFlags(134217728)
                            intent.putExtra(StringDecoder2.decode("iOsrAmFIo"), true)
                            intent.putExtra(StringDecoder2.decode("potnmemydea"), 2)
                            intent.putExtra(StringDecoder2.decode("bill"), bundle)
                            intent.putExtra(StringDecoder2.decode("iOsrAmFIo"), true)
                            activity.startActivityForResult(intent, 10005)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            openWebPayment()
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        openWebPayment()
                    }
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    openWebPayment()
                }
            } catch (e4: Exception) {
                e4.printStackTrace()
                openWebPayment()
            }
        } catch (e5: Exception) {
            e5.printStackTrace()
            openWebPayment()
        }
    }

    /**
     * Builds the web payment URL by appending mid, pOdrId and token after decoded fragments, then
     * opens it with the current activity and tranOdr.
     */
    fun openWebPayment() {
        val mid = odrResponse?.mid
        val pOdrId = odrResponse?.pOdrId
        val token = odrResponse?.token
        val str = StringDecoder2.decode("hs.nahni/w/iPgpei/ymet/adut/a/.s?gatciPp1te=htvreomypm:swae") + mid + StringDecoder2.decode(
            "&=odIrrde"
        ) + pOdrId + StringDecoder2.decode("&ne=xoTtkn") + token
        PaymentNavigator.start(activity, tranOdr, str)
    }
}
