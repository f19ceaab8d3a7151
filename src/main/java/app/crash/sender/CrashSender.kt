/*
 * Sends one crash file through every configured ReportSender and wraps that in a bounded retry
 * loop that records tracking events. sendReport may skip sending in debuggable builds, depending
 * on the policy. Otherwise it tries each sender and collects their FileSenderException failures.
 * If any sender failed, a ReportResult built from the policy decides between rethrowing, so the
 * caller retries, and logging a warning. sendCrashFileWithRetry calls sendReport up to three times
 * and deletes the file on success or on runtime, IO or JSON errors. It keeps the file after
 * FileSenderException failures, and reports the outcome of each attempt through reportEvent.
 */
package app.crash.sender

import org.acra.ACRA
import org.acra.util.InstanceCreator
import android.util.Log.getStackTraceString
import kotlin.Pair
import StringDecoder.StringDecoder as StringDecoder2
import StringDecoder.TabItem
import config.ReportResult.Default as DefaultState
import config.ReportPolicy
import config.ReportResult
import app.chat.session.MessageUtils
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.LinkedList
import org.acra.sender.FileSenderException
import org.json.JSONException

/**
 * 崩溃报告发送器，负责通过各个发送器发送本地崩溃文件，支持重试。
 */
class CrashSender(private val context: Context, private val policy: ReportPolicy, private val senders: List<ReportSender>, me: Bundle) {

    suspend fun sendReport(file: File) {
        // isDebuggable is null when the package lookup fails, and then the debug-build check is
        // skipped and sending goes ahead.
        val isDebuggable = try {
            val info = context.packageManager.getApplicationInfo(context.packageName, 0)
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) > 0
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        if (isDebuggable != null) {
            if (isDebuggable && !policy.sendInDebugBuilds()) {
                Log.i(ACRA.LOG_TAG, StringDecoder2.decode("Ni  etneDwenevsddnatfs tne ebmeevage  Ili ers oaM ucsses c eaRoaddowsdentofleddpd"))
                return
            }
        }

        // Holds one entry per sender that threw FileSenderException; any other exception escapes
        // forEach, and the remaining senders are not tried.
        val failures = LinkedList<ReportResult.Failure>()

        senders.forEach { sender ->
            try {
                if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "Sending file using ${sender::class.java.name}")
                sender.sendFile(context, file)
                if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "Sent file using ${sender::class.java.name}")
            } catch (error: FileSenderException) {
                failures += ReportResult.Failure(sender, error)
            }
        }

        // With no failures, which includes an empty senders list, the report counts as sent.
        if (failures.isEmpty()) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, StringDecoder2.decode("F  dwbnaasnessery i lee tlls"))
            return
        }

        // The class from policy.retryPolicyClass() is instantiated through InstanceCreator, and
        // the lambda supplies a DefaultState to use when that instance cannot be created.
        val result = InstanceCreator.create(policy.retryPolicyClass()) { DefaultState() } as ReportResult
        if (result.shouldRetry(
            senders,
            failures
        )) {
            // The policy asks for another try - fail with the first sender's error.
            throw FileSenderException(StringDecoder2.decode("PaiapC ssgc kmRrdloesl tiiraeieey ol adiAnnhtyikc atA t f ti..ellshon wtm  s "), failures.first().exception)
        } else {
            // The policy treated the task as complete, so nothing is thrown; two failing senders
            // of classes A and B give names "A, B".
            val names = failures.joinToString(separator = ", ")
            {
                it.sender::class.java.name
            }
            val suppressed = failures.joinToString(separator = StringDecoder2.decode("\n")) { getStackTraceString(it.exception) }
            Log.w(ACRA.LOG_TAG, "FileSenders of classes [$names] failed, but Policy marked this task as complete. ACRA will not send this report again.\nSuppressed:\n$suppressed")
        }
    }

    suspend fun sendCrashFileWithRetry(file: File, fid_evt: Int): Boolean {

        // With maxRetries 3, attempts run as 0, 1 and 2. The 5000 ms delay follows only attempts 0
        // and 1, adding at most about 10 seconds of waiting.
        val maxRetries = 3
        val retryDelayMs = 5000L
        
        Log.i(ACRA.LOG_TAG, "Sending file $file")
        for (attempt in 0 until maxRetries) {
            try {
                MessageUtils.trackAction(StringDecoder2.decode("f__psctrlaerroh"),
                    Pair(StringDecoder2.decode("ry_tteoppre"), StringDecoder2.decode("2")),
                Pair(StringDecoder2.decode("cpyea_hrts"), fid_evt.toString()),
                Pair(StringDecoder2.decode("rdeo_tpir"), file.name),
                    Pair(StringDecoder2.decode("attempt"), attempt.toString()))
                // Returns normally when every sender succeeded or when the policy chose not to
                // retry; either way the file is then deleted.
                sendReport(file)
                // 成功后删除已上传的文件
                MessageUtils.deleteRecursively(file)
                reportEvent(file.name, StringDecoder2.decode("1"), fid_evt.toString(), StringDecoder2.decode(""), attempt.toString())
                return true
            } catch (e: RuntimeException) {
                Log.e(ACRA.LOG_TAG, "Failed to send crash file for $file", e)
                // 运行时异常不重试，直接返回 false，防止文件留存
                MessageUtils.deleteRecursively(file)
                // e.message.toString() yields the text "null" when the exception has no message.
                reportEvent(file.name, StringDecoder2.decode("0"), fid_evt.toString(), e.message.toString(), attempt.toString())
                return false
            } catch (e: IOException) {
                Log.e(ACRA.LOG_TAG, "Failed to send crash file for $file", e)
                // IO 异常不重试，直接返回 false，防止文件留存
                MessageUtils.deleteRecursively(file)
                reportEvent(file.name, StringDecoder2.decode("0"), fid_evt.toString(), e.message.toString(), attempt.toString())

                return false
            } catch (e: JSONException) {
                Log.e(ACRA.LOG_TAG, "Failed to send crash file for $file", e)
                // JSON 异常不重试，直接返回 false，防止文件留存
                MessageUtils.deleteRecursively(file)
                reportEvent(file.name, StringDecoder2.decode("0"), fid_evt.toString(), e.message.toString(), attempt.toString())
                return false
            } catch (e: FileSenderException) {
                // Only this exception type leads to another attempt, and the file is kept so the
                // next attempt can resend it.
                Log.e(ACRA.LOG_TAG, "Failed to send crash file for $file (attempt ${attempt}/${maxRetries})", e)
                reportEvent(file.name, StringDecoder2.decode("0"), fid_evt.toString(), e.message.toString(), attempt.toString())
                // No wait after the last attempt, so the method returns false without an extra
                // pause.
                if (attempt < maxRetries - 1) {
                    TabItem.delay(retryDelayMs)
                }
            }
        }
        // 最后一次失败也不删除文件
        return false
    }

    companion object {
        /**
         * Builds one tracking action from its string arguments. Callers pass an outcome code in
         * classname that differs between the success and failure paths, plus the attempt index as
         * text.
         */
        fun reportEvent(file: String, classname: String,eventid:String,message:String,attempt:String){
            MessageUtils.trackAction(StringDecoder2.decode("f_rcotelp__hruslstraer"),
                Pair(StringDecoder2.decode("cpyea_hrts"), eventid),
                Pair(StringDecoder2.decode("rdeo_tpir"), file),
                Pair(StringDecoder2.decode("rsletu"), classname),
                Pair(StringDecoder2.decode("ry_tteoppre"), StringDecoder2.decode("2")),
                Pair(StringDecoder2.decode("mgs"), message),
                Pair(StringDecoder2.decode("attempt"), attempt))
        }
    }
}
