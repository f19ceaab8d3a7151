package app.pushlog

import app.core4.Logger
import com.prirerex.lite.vibe.app.pusher.cmm_interface.IPushLog
import java.io.File

/**
 * The pusher's logger (AgoraPusher.setLogger): the pusher's lines go to the app's [Logger], and
 * saveLogToLocal writes the latest logged lines to a file in the log folder, one per user.
 */
class CallState : IPushLog {
    override fun i(tag: String, log: String) {
        Logger.iLog(tag, log)
    }

    override fun d(tag: String, log: String) {
        Logger.dLog(tag, log)
    }

    override fun e(tag: String, log: String) {
        Logger.eLog(tag, log)
    }

    override fun saveLogToLocal(uid: String) {
        try {
            val dir = Logger.logDir
            dir.mkdirs()
            File(dir, "push_$uid.log").writeText(Logger.reports)
        } catch (e: Exception) {
            Logger.eLog(TAG, e)
        }
    }

    private companion object {
        const val TAG = "CallState"
    }
}
