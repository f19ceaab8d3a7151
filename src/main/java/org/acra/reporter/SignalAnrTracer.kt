/*
 * Bridges a native ANR signal detector with the report registry. Constructing the class stores a
 * private trace directory and the Application in companion state, which the static methods then
 * read; the companion's init loads the native library. checkErrorState asks ActivityManager for
 * processes in error state. When this process is marked not responding, it writes that process's
 * long message into a per-report folder and registers the file with ReportRegistry. onANRDumpTrace
 * registers a trace file, onANRDumped blocks for up to ANR_TIMEOUT_MS while a worker thread runs,
 * and Listener receives the file-written and trace callbacks.
 */
package org.acra.reporter

import StringDecoder.StringDecoder as StringDecoder2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import org.acra.ACRA
import app.report.ReportRegistry
import app.dispatch3.MultiTaskRunnable
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SignalAnrTracer(application: Application) {

    /**
     * Construction must happen before checkErrorState can write anything, because tracePath and
     * application are only set here. Until then application is null, no ActivityManager is found,
     * and checkErrorState returns false.
     */
    init {
        tracePath = application.getDir(StringDecoder2.decode("A-AefnarlRCi-s"), Context.MODE_PRIVATE).absolutePath
        Companion.application = application
    }

    companion object {
        const val ANR_TIMEOUT_MS: Long = 20 * 1000 // 20秒

        private var tracePath = StringDecoder2.decode("")

        var enabled = false
        var listener: Listener? = null

        /**
         * Set in notifyAnrListener's finally block and compared against ANR_TIMEOUT_MS in
         * onNativeBacktraceDumped.
         */
        private var lastDumpTime: Long = 0
        private var application: Application? = null

        private val path = StringDecoder2.decode("")
        private val ANR_FILE_NAME = StringDecoder2.decode("")

        /**
         * Runs on first companion access, so the native library is loaded before any external
         * method can be called.
         */
        init {
            System.loadLibrary(StringDecoder2.decode("braygacun-"))
        }

        @JvmStatic
        private external fun nativeInitSignalAnrDetective(directory: String, enable: Boolean)

        @JvmStatic
        private external fun nativeFreeSignalAnrDetective()

        @JvmStatic
        private fun generateReportId(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns true only after this process's long message has been written and registered. Any
         * thrown error is caught by the outer block, logged, and turned into false.
         */
        fun checkErrorState(reportId: String): Boolean {
            try {
                Log.i(ACRA.LOG_TAG, StringDecoder2.decode("Sr[r]gacatrkea:Sirtlete cshnrETncorarAt"))

                val am = application?.getSystemService(StringDecoder2.decode("acitityv")) as? ActivityManager
                val processes = am?.processesInErrorState
                if (processes == null) {
                    Log.i(ACRA.LOG_TAG, StringDecoder2.decode("Sr[r]=gacasicE nneeuroclkoAr :repr=raltt nhclST"))
                    return false
                }

                for (proc in processes) {
                    Log.i(ACRA.LOG_TAG, "SignalAnrTracer:[checkErrorState] found Error State proccessName = ${proc.processName}, proc.condition = ${proc.condition}")
                    // Another process is not responding
                    if (proc.uid != android.os.Process.myUid() && proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        Log.i(ACRA.LOG_TAG, StringDecoder2.decode("SrmctsglrehAlre  ice iTraa:d aesaravgineeRp boNnApyn"))
                        return false
                    }

                    if (proc.pid == android.os.Process.myPid() && proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        Log.i(ACRA.LOG_TAG, "SignalAnrTracer:error sate longMsg = ${proc.longMsg}")

                        // The file sits in a subfolder named by reportId under tracePath, created
                        // on demand. A failure to create that folder or to write the file returns
                        // false without registering anything.
                        val file = File("$tracePath/$reportId", StringDecoder2.decode("llgs.ggnoMo"))
                        try {
                            val parentDir = file.parentFile
                            if (parentDir != null && !parentDir.exists()) {
                                val dirCreated = parentDir.mkdirs()
                                if (!dirCreated) {
                                    Log.e(ACRA.LOG_TAG, "Failed to create directory: ${parentDir.absolutePath}")
                                    return false
                                }
                            }

                            file.writeText(proc.longMsg)
                        } catch (e: IOException) {
                            Log.e(ACRA.LOG_TAG, "Failed to write file: ${e.message}")
                            return false
                        } catch (e: SecurityException) {
                            Log.e(ACRA.LOG_TAG, "No permission to write file: ${e.message}")
                            return false
                        }

                        // The listener is not called directly here; it is notified with reportId
                        // through the callback handed to ReportRegistry.
                        ReportRegistry.setLongMessageFile(reportId, file.absolutePath) {
                            listener?.onAnrFileWritten(reportId)
                        }

                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                Log.e(ACRA.LOG_TAG, "SignalAnrTracer:[checkErrorState] error: ${e.message}", e)
                return false
            }
        }

        /**
         * Forwards to onAnrTrace only when isExceptionDump is true and a listener is set. Listener
         * exceptions are logged, and lastDumpTime is updated in every case, even when there is no
         * listener.
         */
        fun notifyAnrListener(extra: String, anrTraceFile: String, isExceptionDump: Boolean) {
            try {
                listener?.let { l ->
                    if (isExceptionDump) {
                        l.onAnrTrace(extra, anrTraceFile)
                    }
                }
            } catch (e: Exception) {
                Log.e(ACRA.LOG_TAG, "SignalAnrTracer:[Exception error: ${e.message}", e)
            } finally {
                lastDumpTime = System.currentTimeMillis()
            }
        }

        @JvmStatic
        private fun onNativeBacktraceDumped() {
            Log.i(ACRA.LOG_TAG, StringDecoder2.decode("SrhoBegaeiaicsamnpeprnrlntANu:kecrD aevtcnpadaT"))
            // Within ANR_TIMEOUT_MS (20 000 ms) of the last notifyAnrListener call the event is
            // logged; otherwise nothing further happens.
            if (System.currentTimeMillis() - lastDumpTime < ANR_TIMEOUT_MS) {
                Log.i(ACRA.LOG_TAG, StringDecoder2.decode("SrrIe tlrScunrr jicGteT lr:T aIrenaUgQneetytorsnA,pu"))
            }
        }

        @JvmStatic
        private fun onANRDumpTrace(extra: String, filePath: String) {
            try {
                // Any Throwable from registration is logged and swallowed, so it does not
                // propagate back to the caller.
                ReportRegistry.setTraceFile(extra, filePath, AnrLogPathAction(extra))
            } catch (t: Throwable) {
                Log.e(ACRA.LOG_TAG, "SignalAnrTracer:onANRDumpTrace error: ${t.message}")
            }
        }

        /**
         * Synchronized on the companion, so a second dump waits while the first is still blocked
         * on its latch.
         */
        @JvmStatic
        @Synchronized
        private fun onANRDumped(extra: String) {
            val latch = CountDownLatch(1)
            val thread = Thread(MultiTaskRunnable(4, extra, latch), StringDecoder2.decode("A-Rrm-daNuhTDep"))
            thread.start()
            try {
                // Waits up to 20 000 ms for the latch to reach zero, then returns in either case,
                // including on interrupt, without joining the thread.
                latch.await(ANR_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            } catch (t: InterruptedException) {
            }
        }
    }

    /**
     * Callbacks set through listener. onAnrFileWritten follows a successful checkErrorState
     * registration, and onAnrTrace comes from notifyAnrListener for exception dumps.
     */
    interface Listener {
        fun onAnrFileWritten(reportId: String)
        fun onAnrTrace(reportId: String, path: String)
    }
}
