/*
 * Sends crash reports in two independent ways. sendCrash takes a CrashReport already stored in an
 * Issue, rebuilds it with values from ReportConfig and ConfigStore, encodes it as protobuf and
 * posts it through the lazily fetched Transport. The transport callback is bridged into a
 * suspending ReportResult. buildAndSend instead gathers fields from a CollectorCallback's JSON,
 * the device and system properties, and passes them to CrashIssueSender2 under a ten-second
 * timeout. It turns any failed or missing result into a ReportSenderException. The only shared
 * state is serviceLazy, which is resolved on first use.
 */
package app.crash3

import android.content.Context
import android.os.Build
import app.api2.Codec
import app.api2.RequestOptions
import app.config.ConfigStore
import app.device2.NetworkUtil2
import app.report3.Issue
import app.report3.ReportResult
import app.sysprop.system
import app.core4.Logger
import app.upload2.processName
import collector.CollectorCallback
import com.prirerex.lib.comm.api.appcrash.CrashReport
import com.prirerex.lib.comm.api.appcrash.ReportCrashInfoReq
import com.prirerex.lib.scommon.RPCReason
import StringDecoder.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.acra.ReportField
import org.acra.sender.ReportSenderException
import org.json.JSONObject
import java.util.GregorianCalendar
import pathExists
import reportconfig.ReportConfig
import app.api2.ApiResponse
import app.service.ServiceLocator
import kotlinx.coroutines.Deferred
import okio.ByteString
import transport.api.Transport

object CrashReportSender : CrashSender<Any?>() {

    /**
     * Debug log tag used by sendCrash: a fixed prefix joined to a decoded suffix.
     */
    val TAG = "GE#".plus(StringDecoder.decode("CorrhsofnPesacIs"))

    /** The transport the crash request goes through (as FeatureSubmitter's apiLazy). */
    val serviceLazy = lazy { ServiceLocator.get(Transport::class.java) }

    /**
     * One crash request: the same slots FeatureSubmitTask fills for its request (the title as
     * path, command, interface, reason code, body, codec, options), answered to [callback].
     */
    fun Transport.createRequester(
        uid: String, cmd: String, interf: String, apiKey: Int, payload: ByteArray, codec: Codec,
        requestMode: RequestOptions, callback: (ApiResponse) -> Unit,
    ): Deferred<Unit> = Transport.Defaults.createRequestWithDefaults(
        this, uid, null, requestMode, cmd, interf, apiKey, payload, codec, null, null, null, callback, 0,
    )

    /**
     * Reads a JSON value as Long and never throws. For example, 7 (Int) gives 7L, "42" gives 42,
     * while "abc", a Double, or a missing key (opt returns null) all give 0.
     */
    fun CollectorCallback.readLongField(key: String): Long {
        return json.opt(key).let { v ->
            when (v) {
                is Long -> v
                is Int -> v.toLong()
                is String -> v.toLongOrNull() ?: 0L
                else -> 0L
            }
        }
    }

    /**
     * Suspends until exactly one resume: a config miss, a non-CrashReport slot, or the transport
     * callback. If the callback never fires, the coroutine stays suspended until the caller
     * cancels it.
     */
    override suspend fun sendCrash(uid: String, report: Issue, title: String): ReportResult = suspendCancellableCoroutine { cont ->
        val plugin = ReportConfig.INSTANCE ?: kotlin.run {
            // Without ReportConfig, nothing is sent and the result carries code -1.
            cont.resume(ReportResult(report, -1, StringDecoder.decode("cu gnlfnlio")))
            // Returning here is needed so the rest of the block does not resume the continuation a
            // second time.
            return@suspendCancellableCoroutine
        }
        // The Issue's params map is keyed by title, and only a CrashReport value under that key
        // can be sent.
        val realReport = report.params[title]
        if (realReport is CrashReport) {
            // The copy keeps most fields from the stored report but replaces some with plugin
            // values, a ConfigStore lookup of plugin.reportUrl, null and a fixed integer. It is
            // wrapped with an empty ByteString.
            val call = ReportCrashInfoReq(
                CrashReport.copy(
                    realReport, plugin.reportSubject, realReport.time, realReport.uid, realReport.cname,
                    realReport.threadName, realReport.threadId, realReport.cpuArch, realReport.appruntime,
                    realReport.hitstate, realReport.cnet, realReport.jailbreak, realReport.brand,
                    realReport.model, realReport.cpu, realReport.hash, realReport.diskspace,
                    realReport.romspace, realReport.alltotal, ConfigStore.lookup(plugin.reportUrl),
                    realReport.log, realReport.tag, null, 8454146,
                ), ByteString.EMPTY
            )
            Logger.instance.d(TAG, "handleCrash $uid: $call")
            (serviceLazy.value).createRequester(
                uid = plugin.reportTitle,
                cmd = StringDecoder.decode("spcr-ihsolcpaaa"),
                interf = StringDecoder.decode("A.rpehaCCtrsRoIroafhsnpp"),
                apiKey = RPCReason.RPC_REASON_USER_ACTION.value,
                payload = call.encode(),
                codec = Codec.PROTOBUF,
                requestMode = RequestOptions.INCONSTANT,
            ) { res ->
                val code = if (res.isSuccessful) 0 else res.statusCode
                // The message always records errorCode, statusCode, message and url, even on
                // success.
                val msg =
                    "code:${res.errorCode}, netCode:${res.statusCode}, netMsg:${res.message}, msg:${res.url}"
                // The code is 0 on success and the HTTP status code otherwise. The caller resumes
                // before the success log line runs.
                cont.resume(ReportResult(report, code, msg))
                if (res.isSuccessful) {
                    Logger.instance.d(TAG, "d1663a02f1b")
                }
            }
        } else {
            // A missing or differently typed entry for the title also gives code -1, but with a
            // message naming the title.
            cont.resume(ReportResult(report, -1, "no crash report for $title"))
        }
    }

    /**
     * Failure reaches callers only as ReportSenderException, or as a cancellation if the timeout
     * below expires.
     */
    @Throws(ReportSenderException::class)
    override suspend fun buildAndSend(
        content: String, context: Context, appVersionCode: Int, cid: Int,
        issueTag: String, reportKey: String, stackTraceMd5: String, log: kotlin.Any,
    ) {
        // The unchecked cast throws ClassCastException if log is not a CollectorCallback.
        val collector = log as CollectorCallback
        // A crash date stored as any type other than Long counts as 0, which also makes duration
        // 0.
        val crashTime = collector.json.opt(ReportField.USER_CRASH_DATE.toString()) as? Long ?: 0L
        val sendTime = GregorianCalendar().timeInMillis
        val process = context.processName()
        val thread = collector.json.opt(ReportField.THREAD_DETAILS.toString()) as? JSONObject
        val threadName = thread?.opt(StringDecoder.decode("naem")) as? String ?: StringDecoder.decode("")
        // Only an Int id is kept; any other type falls back to the decoded default.
        val threadId = (thread?.opt(StringDecoder.decode("id")) as? Int)?.toString()
            ?: StringDecoder.decode("")
        val cpuAbi = collector.json.opt(ReportField.CPU_ABI.toString()) as? String ?: StringDecoder.decode("")
        val startup = collector.json.opt(ReportField.USER_APP_START_DATE.toString()) as? Long
        // Run time in whole seconds. For example, crash 125000 ms minus start 5000 ms gives 120. A
        // missing, zero or later start time gives 0.
        val duration = if (startup != null && startup > 0L) {
            val delta = crashTime - startup
            if (delta > 0L) delta / 1000L else 0L
        } else 0L
        // A non-Int status counts as 0.
        val fob = collector.json.opt(ReportField.FRONT_BACK_STATUS.toString()) as? Int ?: 0
        val netType = NetworkUtil2.getNetworkType(context)
        val paths = arrayOf(
            StringDecoder.decode("/bssime//ysntu"), StringDecoder.decode("/xynmsusseibt//"),
            StringDecoder.decode("/sis/bun"), StringDecoder.decode("/s/uyetsms"),
            StringDecoder.decode("/b/extt/u.isym/s.nse"),
            StringDecoder.decode("/ue/u/euywop/tsnar-sb-sodmeerkc-ts"),
            StringDecoder.decode("/xynmsumseibt//"),
            StringDecoder.decode("/c/lnou/adibstlaax/"),
            StringDecoder.decode("/csoultn/l/aiadba/"),
            StringDecoder.decode("/ctsal/o/adlau"),
            StringDecoder.decode("/s/uuibsn/"),
            StringDecoder.decode("/ss/u/snxmediysbt/"),
            StringDecoder.decode("/bsy///fmenslfetiiusasa"),
        )
        // Set to 1 if any one of the paths exists. The loop stops at the first match, so path
        // order only affects how many checks run.
        var jailBreak = 0
        for (bin in paths) {
            if (bin.pathExists()) {
                jailBreak = 1
                break
            }
        }
        val brand = collector.json.opt(ReportField.BRAND.toString()) as? String ?: StringDecoder.decode("")
        val model = collector.json.opt(ReportField.PHONE_MODEL.toString()) as? String ?: StringDecoder.decode("")
        val stackTrace = collector.json.opt(ReportField.STACK_TRACE.toString()) as? String ?: StringDecoder.decode("")
        val processId = collector.json.opt(ReportField.PID.toString()) as? String ?: StringDecoder.decode("")
        // These four reads go through readLongField, so a string or Int value is still accepted.
        val totalSdcard = collector.readLongField(ReportField.TOTAL_STORAGE_SPACE.toString())
        val freeSdcard = collector.readLongField(ReportField.AVAILABLE_STORAGE_SPACE.toString())
        val freeMemory = collector.readLongField(ReportField.AVAILABLE_MEM_SIZE.toString())
        val totalMemory = collector.readLongField(ReportField.TOTAL_MEM_SIZE.toString())
        // The first system property that returns non-null picks a vendor-prefixed label with its
        // value. A DISPLAY string containing the decoded word is checked between these lookups. If
        // nothing matches, Build.FINGERPRINT is used.
        val romInfo =
            system(StringDecoder.decode("ruo.va..in.oieuiisemrmn"))?.let { "Xiaomi/MIUI/$it" }
                ?: system(StringDecoder.decode("r..ui.sbndiereoulimvo"))?.let { "Huawei/EMUI/$it" }
                ?: system(StringDecoder.decode("r..oepinboupvmoisoodlrr."))?.let { "Oppo/ColorOS/$it" }
                ?: system(StringDecoder.decode("roo.n.vsvovsr.oeii"))?.let { "Vivo/Funtouch/$it" }
                ?: system(StringDecoder.decode("ro..odissvloi.i.ypubdavil.d"))?.let { "Vivo/Funtouch/$it" }
                ?: (if (Build.DISPLAY.contains(StringDecoder.decode("Fmyel"), true)) "Meizu/Flyme/${Build.DISPLAY}" else null)
                ?: system(StringDecoder.decode("r..bsieur.nduenoloiiov"))?.let { "Samsung/OneUI/$it" }
                ?: system(StringDecoder.decode("rrv.ei.rvslo.ateeenosle"))?.let { "LeEco/EUI/$it" }
                ?: system(StringDecoder.decode("risaemrtn.ss.rnoiaov"))?.let { "Smartisan/SmartisanOS/$it" }
                ?: system(StringDecoder.decode("rescetrsn.nh..eoisov"))?.let { "HTC/Sense/$it" }
                ?: system(StringDecoder.decode("r.o.bod.lcuoriiun.edabm"))?.let { "Nubia/UI/$it" }
                ?: Build.FINGERPRINT
        // withTimeout throws TimeoutCancellationException if send() takes longer than 10000 ms.
        val res = withTimeout(10_000) {
            CrashIssueSender2(
                crashTime, sendTime, appVersionCode, process, threadName, threadId, cpuAbi, duration,
                fob, netType, jailBreak, brand, model, processId, stackTraceMd5, totalSdcard,
                freeSdcard, totalMemory, freeMemory, stackTrace, romInfo, content, cid, issueTag,
                reportKey,
            ).send()
        }
        // Only a non-null, successful result returns normally.
        if (res?.isSuccess() == true) {
            return
        }
        // When res is null, code and msg are printed as null in the exception message.
        val code = res?.code
        val msg = res?.msg
        throw ReportSenderException("report send fail! code:$code, msg:$msg")
    }
}
