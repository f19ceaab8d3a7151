/*
 * Copies filtered logcat output into a log file named after the current formatted date, at most
 * once every five minutes. dumpLogcat checks the lazily read enabled flag, then compares the
 * stored last-dump time in KvStore with now. If allowed, it runs a logcat command and filters,
 * truncates and deduplicates its lines into a buffer. writeLogFile then writes that buffer over
 * the day's file in Logger.logFileDir, and the dump time is stored only after that step.
 * lastDumpTime is object state set from the stored value at the start of each dump.
 */
package app.analytics3

import kotlin.collections.drop
import app.core4.Logger
import app.ui12.KvStore
import StringDecoder.StringDecoder as StringDecoder2
import text.TextBuilder
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LogUploader {

    val prefsLazy = lazy(LogKeyProvider)

    private val tagsLazy = lazy(LogTagsProvider)

    private val openLazy = lazy(LogOpenProvider)

    /**
     * Evaluated once, on the first read in dumpLogcat, and kept for the life of the process.
     */
    val enabledLazy = lazy(LogEnabledProvider)

    /**
     * 0 means no dump was recorded, which turns the throttle off.
     */
    var lastDumpTime = 0L

    fun writeLogFile(logContent: String) {

        val TAG = StringDecoder2.decode("dqcsa-hr")
        var writer: FileWriter? = null
        try {
            val dir = Logger.logFileDir

            val formatDay = SimpleDateFormat(StringDecoder2.decode("yyydMydM"), Locale.getDefault())
            val formattedDate = formatDay.format(Date())
            // The name is a prefix, the formatted date and a suffix, so calls whose formatted date
            // is the same share one file.
            val fileName = "${StringDecoder2.decode("sy_gos_l")}${formattedDate}${StringDecoder2.decode(".lgo")}"
            val file = File(dir, fileName)
            if (file.exists()) {
                // The limit is 52,428,800 bytes; a larger file is deleted and logged before the
                // write.
                if (file.length() > (50 * 1024 * 1024)) {
                    file.delete()

                    Logger.e(TAG, "${StringDecoder2.decode("dee:el t")}${file.absolutePath}")
                }
            }

            // append is false, so every call replaces the file's contents rather than adding to
            // them.
            writer = FileWriter(file, false)
            writer.write(logContent)
            // Closing here flushes before the success log; the close in finally covers the
            // exception path and has no effect on a writer already closed.
            writer.close()

            Logger.i(TAG, "${StringDecoder2.decode("Ltonw: tieo gtr ")}${fileName}")
        } catch (e: Exception) {

            // Write failures are only logged, so the caller cannot tell that nothing was written.
            Logger.e(TAG, "${StringDecoder2.decode("Foliet lelt ioag fi  :drotwe ")}${e.message}")
        } finally {
            try {
                writer?.close()
            } catch (e: Exception) {
                Logger.e(TAG, "${e}")
            }
        }
    }

    fun dumpLogcat() {

        val enabled: Boolean = enabledLazy.value
        // When disabled the method returns before reading or updating the stored time.
        if (enabled == false) {
            Logger.e(StringDecoder2.decode("SysLog0"), StringDecoder2.decode("iyges ge  oettnomrosLpo nn"))
            return
        }

        val prefs = KvStore
        val pkey = StringDecoder2.decode("mtmsemsTLySegaLoti")
        // 0L is returned when no time has been stored yet.
        val lastTime = prefs.getLong(pkey, 0L)
        lastDumpTime = lastTime

        val TAG = StringDecoder2.decode("SysLog1")
        Logger.i(TAG, "${StringDecoder2.decode("mtmyis=LtLTgesmeaoS")}${lastDumpTime}")

        // Dumps are skipped within 300,000 ms of the stored time. For example, last 1,000,000 and
        // now 1,200,000 give a skew of 200,000, so the method returns. A stored time in the future
        // gives a negative skew and also skips.
        val currentTime = System.currentTimeMillis()
        //时间控制
        if (lastDumpTime > 0 && (currentTime - lastDumpTime < 5 * 60 * 1000)) {
            val skew = currentTime - lastDumpTime
            Logger.e(TAG, TextBuilder.concat("iuienrDd=iron tffago", StringBuilder(), skew))
            return
        }

        val PROCESS_TAG = StringDecoder2.decode("SysLog2")
        var process: Process? = null
        var bufferedReader: BufferedReader? = null
        try {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -1) // 減去 1 整點
            // The calendar is one hour before its own reading of now, so this is about 3,600,000
            // ms; it is only logged below.
            val logcatTime = currentTime - calendar.timeInMillis

            val cmdToExecute = StringDecoder2.decode("ldeatg cm-E v-i: t* o")

            process = Runtime.getRuntime().exec(cmdToExecute)
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

            val logBuffer = StringBuilder()
            var linesCounts = 0
            val logLinesLimit = 200000
            val logLineLengthLimit = 500
            var lastKey = StringDecoder2.decode("")
            Logger.i(PROCESS_TAG, StringDecoder2.decode("da uuTaigstcr=LaorXntomd,oLgoptt") + logcatTime)
            while (true) {
                // readLine blocks until the process writes output, and returns null when its
                // output stream ends, which ends the loop.
                var line = bufferedReader.readLine() ?: break

                // 过滤不需要的日志行
                if (line.contains(StringDecoder2.decode("V grlaod.is  d a tckldesliueoeV;ndui aon"), false)
                    || line.contains(StringDecoder2.decode("BtiyvSesearecttatSr"), false)
                    || line.contains(StringDecoder2.decode("GxxxkicEuuhPehAtAtaCu"), false)
                    || line.contains(StringDecoder2.decode("GUUPXA"), false)
                ) {
                    // Lines containing any of the four markers are dropped, with case-sensitive
                    // matching, and they do not change lastKey.
                    continue
                }

                // Lines over 500 characters keep their first 500 followed by a suffix.
                if (line.length > logLineLengthLimit) {
                    val end = logLineLengthLimit
                    val firstPart = line.substring(0, end)

                    line = firstPart + StringDecoder2.decode("...")
                }

                val parts = line.split(StringDecoder2.decode(" "), limit = 4)
                // The line is split into at most four fields and the first two are dropped, so the
                // key is everything from the third field on.
                val key = parts.drop(2).joinToString(StringDecoder2.decode(" "))

                // 与上一行键相同则跳过
                if (key == lastKey) {
                    // Only consecutive duplicates are removed, because each line is compared with
                    // the key of the last line kept.
                    continue
                }

                linesCounts += 1
                logBuffer.append(line)
                logBuffer.append(StringDecoder2.decode("\n"))

                // The check runs after appending, so the buffer can hold 200,001 lines when
                // reading stops.
                if (linesCounts > logLinesLimit) {
                    break
                }
                lastKey = key
            }

            // An empty buffer is still written and replaces the day's file.
            writeLogFile(logBuffer.toString())

            val pvalue = System.currentTimeMillis()
            // The time is stored only when the dump succeeds, so after an exception the next call
            // is not throttled.
            prefs.putValue(pvalue, pkey)

            Logger.i(PROCESS_TAG, StringDecoder2.decode("da nmo etd=XuonpeLoTntgocicgLLu") + linesCounts)
        } catch (e: Exception) {
            Logger.e(PROCESS_TAG, "${e}")
        } finally {
            try {
                bufferedReader?.close()
                // The reader is closed before waiting for the process to exit, then the process is
                // destroyed.
                process?.waitFor()
                process?.destroy()
            } catch (e: Exception) {
                Logger.e(TAG, "${e}")
            }
        }
    }
}
