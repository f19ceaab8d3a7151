/*
 * Measures how long the app's activities stay visible and adds each measured span to a running
 * millisecond total kept in shared preferences. The activity lifecycle callbacks keep a count of
 * started activities and a start timestamp. onActivityStarted and onActivityStopped open and close
 * spans, and neither changes the count across a configuration change. On the first resume, an
 * event is reported through PayTracker at once, or, when DeviceInfo2.appId is empty, an
 * IdFetchThread is started and onFinish reports instead. Every callback reads and writes the same
 * fields, so each relies on the count and timestamp the previous one left.
 */
package app.lifecycle

import StringDecoder.StringDecoder
import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import app.core.DeviceInfo2
import app.core.IdFetchThread
import app.core.Logger
import com.base.paysdk.pay.util.PayTracker

class AppForegroundTracker(
    val tag: String
) : Application.ActivityLifecycleCallbacks, IdFetchThread.FinishListener {

    var firstResume = true
    /**
     * Set only when the first report waits for IdFetchThread; cleared in onFinish so that wait
     * yields one report.
     */
    var pendingCheck = false
    /**
     * Set when a start finds nothing counted or the app not foreground; the next resume then
     * checks whether the device is interactive.
     */
    var screenWasOn = false
    var isForeground = false
    var durationMs = 0L
    var startTime = 0L
    /**
     * Started activities not yet stopped, leaving out stop and start pairs caused by configuration
     * changes.
     */
    var startedCount = 0
    /**
     * Set by a configuration-change stop, which skips the decrement, so the matching start skips
     * the increment and the count stays balanced.
     */
    var configChanging = false
    var lastActivityName: String? = null
    var lastActivityHash: Int? = null

    override fun onActivityCreated(activity: Activity, savedState: Bundle?) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (startedCount > 0) {
            durationMs = System.currentTimeMillis() - startTime
            saveDuration(durationMs)
            // startTime becomes the current instant, so later spans don't count this time twice:
            // start at 1000 and destroy at 4000 saves 3000 and moves startTime to 4000.
            startTime += durationMs
        }
        System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) {
        lastActivityName = activity.localClassName
        lastActivityHash = activity.hashCode()
        System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        if (firstResume) {
            firstResume = false
            // A null or empty appId defers the report to onFinish.
            if (TextUtils.isEmpty(DeviceInfo2.appId)) {
                pendingCheck = true
                val fetchThread = IdFetchThread(activity)
                fetchThread.finishListener = this
                fetchThread.start()
            } else {
                PayTracker.reportEvent(tag)
            }
        }

        System.currentTimeMillis()
        resetLastActivity(activity)

        if (screenWasOn) {
            val pm = activity.getSystemService(StringDecoder.decode("pewro")) as PowerManager
            if (pm.isInteractive) {
                isForeground = true
            }
        }

        if (isForeground) {
            screenWasOn = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // Otherwise the app is already foreground. The time since the previous start is banked
        // before startTime resets: start at 10000, next start at 12500, so 2500 is saved.
        if (startedCount == 0 || !isForeground) {
            screenWasOn = true
        } else {
            durationMs = System.currentTimeMillis() - startTime
            System.currentTimeMillis()
            saveDuration(durationMs)
        }

        startTime = System.currentTimeMillis()

        if (configChanging) {
            configChanging = false
        } else {
            startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        resetLastActivity(activity)

        // This returns before the decrement; the start that follows sees configChanging and skips
        // its increment.
        if (activity.isChangingConfigurations) {
            configChanging = true
            return
        }

        startedCount--
        if (startedCount == 0) {
            isForeground = false
            durationMs = System.currentTimeMillis() - startTime
            saveDuration(durationMs)
            System.currentTimeMillis()
        }
    }

    override fun onFinish() {
        if (pendingCheck) {
            pendingCheck = false
            PayTracker.reportEvent(tag)
        }
    }

    fun resetLastActivity(activity: Activity) {
        val name = activity.localClassName
        if (name == lastActivityName) {
            val hash = activity.hashCode()
            val lastHash = lastActivityHash
            if (lastHash != null && hash == lastHash) {
                System.currentTimeMillis()
            }
        }
        // Both fields are cleared whether or not the activity matched.
        lastActivityHash = -1
        lastActivityName = null
    }

    companion object {
        @JvmField
        val logger = Logger.LogTag(StringDecoder.decode("PyfLyiCeleac"))

        @JvmStatic
        fun saveDuration(addTime: Long) {
            val key = StringDecoder.decode("aipnsm_ssoi_ptee")

            // Read old total millis from prefs and add new duration
            val prefs = PaySdkContext.getApplication().getSharedPreferences(
                StringDecoder.decode("ai_pfe_plsp"),
                0
            )
            // Defaults to 0 when nothing is stored yet.
            val oldTime = prefs.getLong(key, 0L)
            // For example, a stored 60000 plus 2500 gives a total of 62500.
            val newTime = oldTime + addTime

            // Debug log
            val message = "old time: $oldTime add time: $addTime new time: $newTime"
            Logger.logDebug(logger, message)

            // Save new total back to shared preferences
            val key2 = StringDecoder.decode("aipnsm_ssoi_ptee")
            // These are the same file and key as the read, so the new total replaces the old one.
            val prefs2 = PaySdkContext.getApplication().getSharedPreferences(
                StringDecoder.decode("ai_pfe_plsp"),
                0
            )
            val editor: SharedPreferences.Editor = prefs2.edit()
            editor.putLong(key2, newTime)
            // apply updates memory at once and writes to disk in the background.
            editor.apply()
        }
    }
}
