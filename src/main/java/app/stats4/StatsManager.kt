/*
 * Owns the stats HandlerThread and its StatsHandler, and is how other code posts work to it:
 * events go through enqueueEvent, and delayed uploads and retries go through the two schedule
 * methods. One instance is created lazily under a lock and shared through InstanceHolder or the
 * companion. lock guards each check-then-send, so two callers do not queue duplicate delayed
 * messages.
 */
package app.stats4

import android.os.HandlerThread
import android.os.Message
import app.context3.AppContext
import app.reporting2.AppInfoLogger
import com.prirerex.lib.statistics.db.StatisticsDataBase
import StringDecoder.StringDecoder

internal class StatsManager {
    /**
     * StatsHandler also holds this lock while it removes 2222 and 3333, so that cancelling and
     * scheduling cannot interleave.
     */
    val lock: Any = Any()
    @JvmField
    val handler: StatsHandler = StatsHandler(HandlerThread(StringDecoder.decode("cascAsoottteritHa.scuanliadba.insatm.ldiyr..silt"), 1).apply { start() }.looper)

    object InstanceHolder {
        @JvmStatic
        fun getInstance(): StatsManager {
            return StatsManager.instance.value
        }
    }

    init {
        // On creation, if AppContext is ready, calls updateById with a cutoff three days back,
        // replaces any queued upload with one due in 5 seconds, and starts the 4444 cycle when
        // getEncrypted() is true.
        handler.post {
            if (!AppContext.initialized) return@post

            val removedCount = StatisticsDataBase.DatabaseHolder.withDatabase { it.updateById(System.currentTimeMillis() - 3 * 86400_000L)
            }

            AppInfoLogger.logDebug(StringDecoder.decode("-ieeocanetoyr onlh cd l lset-u-nttyidalrA-sHg") + removedCount)
            scheduleUpload(5000L, true)

            val cfg = AppContext.InstanceHolder.instance.listener
            if (cfg != null && cfg.getEncrypted()) {
                handler.sendEmptyMessageDelayed(4444, 30 * 1_000L)
            }
        }
    }

    /**
     * Keeps at most one 2222 queued. With removePending, the new delay replaces the old one;
     * otherwise an existing message keeps its time. Example: calls with 5000 and then 1000,
     * without removal, leave only the 5000 ms message.
     */
    fun scheduleUpload(delayMillis: Long, removePending: Boolean) {
        synchronized(lock) {
            AppInfoLogger.logDebug(StringDecoder.decode("-igualslyts na,a-lMhcsseeA:f d-se -y") + delayMillis + StringDecoder.decode(" :e rom ve") + removePending)
            if (removePending) {
                handler.removeMessages(2222)
            }

            val hasScheduled = handler.hasMessages(2222)
            if (!hasScheduled) {
                handler.sendEmptyMessageDelayed(2222, delayMillis)
            }
        }
    }

    /**
     * Follows the same rule for 3333.
     */
    fun scheduleRetry(delayMillis: Long, clearPrevious: Boolean) {
        synchronized(lock) {
            AppInfoLogger.logDebug(StringDecoder.decode("-igvaene ddasel MayAeeysm:setmlIytaa,s-ilsc --") + delayMillis + StringDecoder.decode(" :e rom ve") + clearPrevious)
            if (clearPrevious) {
                handler.removeMessages(3333)
            }

            val alreadyScheduled = handler.hasMessages(3333)
            if (!alreadyScheduled) {
                handler.sendEmptyMessageDelayed(3333, delayMillis)
            }
        }
    }

    /**
     * Drops a null or empty map; any other map is sent as a 1111 message with messageType in arg1.
     */
    fun enqueueEvent(data: HashMap<String, String>?, messageType: Int) {
        synchronized(lock) {
            AppInfoLogger.logDebug(StringDecoder.decode("-igtassnsDt-Ae-syeecatlM -saa"))
            if (data != null && !data.isEmpty()) {
                val msg = Message()
                msg.arg1 = messageType
                msg.what = 1111
                msg.obj = data
                handler.sendMessage(msg)
            }
        }
    }

    internal companion object {
        @JvmField val instance: kotlin.Lazy<StatsManager> = kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) { StatsManager() }

        /** The one shared instance (InstanceHolder's). */
        fun getInstance(): StatsManager = instance.value
    }
}
