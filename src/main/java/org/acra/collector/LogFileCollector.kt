/*
 * Collects the application log for a report. It resolves a log path from the configuration,
 * flattens that path into a set of files, picks one of them, and copies its last bytes into a
 * folder chosen by the collector context's mode. collect drives the flow: filterFile walks the
 * path, getRecentlyAppLogPath selects the file, and copyLastBytes writes the tail. When the
 * resolved path is empty, only a warning is logged. An unknown mode, a missing log directory or a
 * missing report ID ends collect without writing anything.
 */
package org.acra.collector

import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import android.util.Log
import app.lifecycle4.CollectorContext
import configuration.AfterCallActionData
import collector.CollectorCallback
import collector.BaseReportFieldCollector
import org.acra.ACRA
import storage.ReportDirectories as ReportStorage
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.acra.ReportField

/**
 * Copies the tail of the most recently modified application log file into the report folder.
 */
class LogFileCollector : BaseReportFieldCollector(ReportField.APPLICATION_LOG) {
    @Throws(IOException::class)
    override fun collect(
            reportField: ReportField, context: Context,
            config: AfterCallActionData,
             target: CollectorContext,
            reportBuilder: CollectorCallback
    ) {

        // Falls back to a decoded constant when the config has no log-file supplier; an empty
        // result takes the warning branch below.
        val applicationLogFile = config.applicationLogFile?.invoke() ?: StringDecoder2.decode("")
        if (applicationLogFile.isNotEmpty()) {
            // Modes 1 and 3 use the primary or alternate report directory plus a per-report
            // subfolder, and mode 2 uses the configured log directory as it is. Any other mode, or
            // a null log directory, returns without copying.
            val folder: File = if (target.mode == 1) {
                ReportStorage(context).primaryDirectory()
            } else if (target.mode == 2) {
                config.logDirectory() ?: return
            } else if (target.mode == 3) {
                ReportStorage(context).alternateDirectory()
            } else {
                return
            }
            var reportFolder = folder
            if (target.mode != 2) {
                // Without a string REPORT_ID in the report JSON there is no subfolder name, so
                // collection stops here.
                val reportId = reportBuilder.json.opt(ReportField.REPORT_ID.toString()) as? String ?: return
                reportFolder = File(folder,reportId)
            }
            // Creates the target folder and any missing parents before the copy opens a file
            // inside it.
            if (!reportFolder.exists()) {
                reportFolder.mkdirs()
            }
            val applicationLogFilePath = getRecentlyAppLogPath(applicationLogFile)

            if (applicationLogFilePath.isNotEmpty()) {
                // The destination name is fixed and outputStream truncates, so a second run for
                // the same folder replaces the earlier copy.
                copyLastBytes(File(applicationLogFilePath), File(reportFolder, StringDecoder2.decode("ailaxtgLip.golnopoc")), maxNumOfBytes = config.maxLogBytes())
            }
        } else {
            Log.w(
                ACRA.LOG_TAG,
                ReportField.APPLICATION_LOG.toString() +
                        " was enabled but applicationLogFile was not set. No application log will be recorded."
            )
        }
    }

    override fun enabled(config: AfterCallActionData): Boolean = true

    override fun getOrder(): Collector.Order = Collector.Order.LATE

    /**
     * Recursively adds every regular file at or below path to fileList. A path that does not exist
     * only logs a warning, and a directory whose listing returns null adds nothing.
     */
    private fun filterFile(
        path: String,
        fileList: MutableSet<File>,
        filter: (File) -> Boolean = AcceptAllFiles
    ) {
        val root = File(path)
        if (root.exists()) {
            if (root.isFile) {
                fileList.add(root)
            } else if (root.isDirectory) {
                root.listFiles()?.forEach {
                    filterFile(it.absolutePath, fileList, filter)
                }
            }
        } else {
            Log.w(ACRA.LOG_TAG, "filterFile, file:${root.name} is not exits")
        }

    }

    /**
     * Copies at most maxNumOfBytes from the end of srcFile. With a 5 MB file and the 1 MB default,
     * start is 5242880 - 1048576 = 4194304; a file no longer than the limit is copied whole from
     * offset 0.
     */
    private fun copyLastBytes(srcFile: File, destFile: File, maxNumOfBytes: Long = 1024 * 1024) {
        if (!srcFile.exists()) return
        val all = srcFile.length()
        val start = if (all > maxNumOfBytes) all - maxNumOfBytes else 0L

        RandomAccessFile(srcFile, StringDecoder2.decode("r")).use { raf ->
            raf.seek(start)
            destFile.outputStream().use { out ->
                val buffer = ByteArray(8 * 1024)
                // Reads 8 KB chunks until read returns -1 at end of file, writing only the bytes
                // actually read in each chunk.
                while (true) {
                    val bytesRead = raf.read(buffer)
                    if (bytesRead == -1) break
                    out.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    /**
     * Orders the flattened files with LastModifiedComparator and returns the absolute path of the
     * first one whose name lacks the decoded suffix. When none qualifies, the decoded fallback is
     * returned, and collect skips the copy if that value is empty.
     */
    private fun getRecentlyAppLogPath(logFilePath: String): String {
        val pathSrcFileSet = mutableSetOf<File>()
        filterFile(logFilePath, pathSrcFileSet)
        val path = pathSrcFileSet.sortedWith(LastModifiedComparator())
            .firstOrNull { !it.name.endsWith(StringDecoder2.decode("icp")) }?.absolutePath ?: StringDecoder2.decode("")
        Log.i(ACRA.LOG_TAG, "getRecentlyAppLogPath, logPath:$path")
        return path
    }
}
