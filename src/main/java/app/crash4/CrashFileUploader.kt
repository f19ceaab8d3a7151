/*
 * Handles one crash record file at most once: it renames the file by appending a decoded marker
 * suffix, reads the renamed file's content, builds a text report from CrashReporter and passes
 * both, with the renamed path, to CrashHandleWorker's scheduler. The marker in the name is what
 * marks a file as handled, so a later upload() for a name that already carries it returns early.
 * Failures anywhere in the sequence are caught and logged with the file name and directory instead
 * of propagating.
 */
package app.crash4

import android.content.Context
import android.util.Log
import app.crash5.CrashReporter
import app.files.AvatarTag
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.optimization.crashpad.core.handle.CrashHandleWorker
import java.io.File

/**
 * 崩溃文件上传器，在崩溃记录文件上传前完成日志重命名、日志文件内容读取和DeviceInfo内容读取
 *
 * @param directory 崩溃记录文件所在的存储目录
 * @param fileName 崩溃记录文件名称
 * @param context 应用上下文
 */
internal class CrashFileUploader(private val directory: File,
                                 private val fileName: String,
                                 private val context: Context) {

    fun upload() {
        var crashRecordFile: File? = File(directory, fileName)
        try {
            crashRecordFile?.let { crashFile ->
                // 检查文件是否已被处理
                if (crashFile.name.contains(StringDecoder2.decode("_isesgorncp"))) {
                    Log.d(StringDecoder2.decode("CvcSuhnrrLisaeeehcra"), StringDecoder2.decode("cpaonsc trs neo ") + crashFile.absolutePath)
                    return
                }

                // 重命名，标记为已处理
                val processedFile = File(crashFile.parentFile, "${crashFile.name}${StringDecoder2.decode("_isesgorncp")}")
                // The boolean from renameTo is ignored; the exists() check on the new path below
                // is what decides whether any work gets enqueued.
                crashFile.renameTo(processedFile)
                // From here on, every step uses the renamed path, so the path sent to the worker
                // carries the marker.
                crashRecordFile = processedFile

                crashRecordFile?.let { crashFile ->
                    if (crashFile.exists()) {
                        Log.d(StringDecoder2.decode("CvcSuhnrrLisaeeehcra"), StringDecoder2.decode("sudithrraca altelv n : hescen") + crashFile.absolutePath)

                        // Reading content of crash file
                        val rca: String? = AvatarTag.readContent(crashFile)

                        // Generating report.
                        val custom = try {
                            // A failing report build does not stop the upload; the exception
                            // message is sent in place of the report text.
                            CrashReporter.buildReport(CrashReporter.appContext).toText()
                        } catch (e: Exception) {
                            StringDecoder2.decode("resoeo :evrrlr ") + e.message
                        }
                        Log.d(StringDecoder2.decode("CvcSuhnrrLisaeeehcra"), StringDecoder2.decode("re  \nvooIevnfsenl:") + custom + "\n")

                        // Enqueue work
                        CrashHandleWorker.Scheduler.enqueue(context) { f ->
                            f.putString(StringDecoder2.decode("ctoia_nsfnr_evhia"), rca)
                            f.putString(StringDecoder2.decode("cvsf_e_nnariho"), custom)
                            // The absolute path of the renamed file goes along with the content
                            // read from it and the report.
                            f.putString(StringDecoder2.decode("cuena_lslir_hchfa"), crashFile.absolutePath)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Catching Throwable covers the rename, the file read and the scheduling call alike.
            Log.e(StringDecoder2.decode("CvcSuhnrrLisaeeehcra"), StringDecoder2.decode("huu=ncd hht:nnalaPaLalehc") + fileName + StringDecoder2.decode(" a=rattrritenegDP") + directory + StringDecoder2.decode(" error=") + throwable.message)
        }
    }
}
