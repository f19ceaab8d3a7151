/*
 * Builds one crash record from the constructor values and hands it to ModuleHub as an Issue, then
 * suspends until the hub's callback returns a result. The record goes into a one-entry map under
 * reportKey, and sh both picks the plugin and is stored on the Issue with cid. aputype and these
 * three addressing values never enter the CrashReport itself.
 */
package app.crash3

import app.bootstrap.ModuleHub
import crash.report.CrashReportPlugin as DefaultReportPlugin
import app.report3.Issue
import app.report3.ReportResult
import app.core4.Logger
import com.prirerex.lib.comm.api.appcrash.CrashReport
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString

/**
 * Constructor values are passed to CrashReport by position, in declaration order up to tag, so
 * reordering them silently shifts the fields.
 */
class CrashIssueSender2(
    val timestampCrashTime: Long,
    val time: Long,
    val uid: Int,
    val cname: String,
    val threadName: String,
    val threadId: String,
    val cpuArch: String,
    val appruntime: Long,  //程序运行无异常的时间，单位秒
    val hitstate: Int,//前后台
    val cnet: String,
    val jailbreak: Int,//越狱
    val brand: String, val model: String,
    val cpu: String,
    val hash: String,
    val diskspace: Long,   //sd空间         long
    val romspace: Long,  //手机剩余空间 long
    val alltotal: Long,
    val un_alltotal: Long,
    val log: String,
    val tag: String,
    val aputype: String,
    val cid: Int, val sh: String,
    val reportKey: String,
    ) {

    // Stays suspended until the hub answers; without a hub only the caller's timeout ends it.
    suspend fun send(): ReportResult? = suspendCancellableCoroutine { cont ->
        val report = CrashReport(
            timestampCrashTime, time, uid, cname, threadName, threadId, cpuArch, appruntime, hitstate, cnet,
            jailbreak, brand, model, cpu, hash, diskspace, romspace, alltotal, un_alltotal, log, tag, unknownFields = ByteString.EMPTY,
        )
        Logger.instance.d(CrashReportSender.TAG, "sendCrashIssue $aputype: $report")
        // Without a hub the continuation is never resumed.
        if (ModuleHub.getInstance() != null) {
            val reports = mutableMapOf(reportKey to report)
            // A plugin registered under sh wins; otherwise a fresh default report plugin is used.
            val plugin = ModuleHub.getInstance()?.findPluginByTag(sh) ?: DefaultReportPlugin()
            ModuleHub.postReport(Issue(cid, sh, reports, plugin)) { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }
        }
    }

}
