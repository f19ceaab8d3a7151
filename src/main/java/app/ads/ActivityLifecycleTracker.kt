/*
 * Measures how long the app's activities stay started and adds each measured span to a running
 * total kept in shared preferences. The start and stop callbacks keep a count of started
 * activities, and a flag set on stop and cleared on the next start keeps configuration-change
 * restarts out of that count. startTimeMillis marks where the current span began and is reset
 * after each save. The first resume either starts an AdvertisingIdThread with this tracker as its
 * pending task or calls PayNotifier directly. Pause records the activity's name and hash, and
 * resume and stop clear them.
 */
package app.ads

import StringDecoder.StringDecoder as StringDecoder2
import app.device.AdvertisingIdThread
import app.device.DeviceInfo2
import app.device.Logger
import app.data.PayNotifier
import app.context2.Sdk
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils

class ActivityLifecycleTracker(@JvmField val processName: String?) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities, leaving out stops and starts caused by configuration
     * changes; reaching zero ends a session.
     */
    @JvmField
    var startedActivityCount = 0

    /**
     * Filled by onActivityPaused; clearPausedActivity resets it to -1 rather than null.
     */
    @JvmField
    var pausedActivityHash: Int? = null

    /**
     * Becomes true only on a resume that finds the screen interactive, and false when the last
     * activity stops.
     */
    @JvmField
    var inForeground = false

    /**
     * Start of the span being measured; reset on every start and on a destroy while activities are
     * still started.
     */
    @JvmField
    var startTimeMillis: Long = 0

    @JvmField
    var pausedActivityName: String? = null

    @JvmField
    var sessionDuration: Long = 0

    /**
     * Set when the first resume has to fetch an advertising id on a separate thread.
     */
    @JvmField
    var pendingInit = false

    /**
     * Set by a stop that happens during a configuration change, and consumed by the next start so
     * the count stays balanced.
     */
    @JvmField
    var changingConfigurations = false

    /**
     * Set on a start that begins a session; cleared once a resume confirms the foreground.
     */
    @JvmField
    var waitingForScreenOn = false

    /**
     * Makes the advertising-id or notify step run only on the first resume this tracker sees.
     */
    @JvmField
    var firstResume = true

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    /**
     * With one activity started and inForeground true, a start at 4000 ms after a previous start
     * at 1000 ms saves 3000 ms, then the span restarts at 4000.
     */
    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0 || !inForeground) {
            waitingForScreenOn = true
        } else {
            sessionDuration = System.currentTimeMillis() - startTimeMillis
            System.currentTimeMillis()
            saveSessionDuration(sessionDuration)
        }
        startTimeMillis = System.currentTimeMillis()
        // The recreated activity's start is matched with the stop that set this flag, so neither
        // one changes startedActivityCount.
        if (changingConfigurations) {
            changingConfigurations = false
            // configuration change transition shouldn't get counted as starting an Activity
        } else {
            ++startedActivityCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (firstResume) {
            firstResume = false
            // No advertising id yet: the thread is handed this tracker as pendingTask instead of
            // notifying right away.
            if (TextUtils.isEmpty(DeviceInfo2.advertisingId)) {
                pendingInit = true
                val idThread = AdvertisingIdThread(activity)
                idThread.pendingTask = this
                idThread.start()
            } else {
                PayNotifier.notifyWithRandomId(processName)
            }
        }
        System.currentTimeMillis()
        clearPausedActivity(activity)
        // If the screen is not interactive, waitingForScreenOn stays true and the check repeats on
        // the next resume.
        if (waitingForScreenOn) {
            // A null system service is turned into a NullPointerException before the cast to
            // PowerManager.
            val systemService = activity.getSystemService(StringDecoder2.decode("pewro"))
                ?: throw NullPointerException(StringDecoder2.decode("nnaotrPac nyieu o dM sudra psrcl.l ngtaenot neo.tnolnoaebw-l"))
            if ((systemService as PowerManager).isInteractive) {
                inForeground = true
            }
        }
        if (inForeground) {
            waitingForScreenOn = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        pausedActivityName = activity.localClassName
        pausedActivityHash = activity.hashCode()
        System.currentTimeMillis()
    }

    /**
     * Called from both resume and stop; whatever the activity, both paused fields are reset at the
     * end.
     */
    fun clearPausedActivity(activity: Activity) {
        if (activity.localClassName == pausedActivityName) {
            val hashCode = activity.hashCode()
            val pausedHash = pausedActivityHash
            if (pausedHash != null && hashCode == pausedHash) {
                System.currentTimeMillis()
            }
        }
        pausedActivityHash = -1
        pausedActivityName = null
    }

    override fun onActivityStopped(activity: Activity) {
        clearPausedActivity(activity)
        if (activity.isChangingConfigurations) {
            changingConfigurations = true
        } else {
            --startedActivityCount
            // Last started activity stopped: e.g. start at 10000 ms and stop at 25000 ms adds
            // 15000 ms to the stored total.
            if (startedActivityCount == 0) {
                inForeground = false
                sessionDuration = System.currentTimeMillis() - startTimeMillis
                saveSessionDuration(sessionDuration)
                System.currentTimeMillis()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // While an activity is still started, saves the span since the last start and resets
        // startTimeMillis.
        if (startedActivityCount > 0) {
            sessionDuration = System.currentTimeMillis() - startTimeMillis
            saveSessionDuration(sessionDuration)
            startTimeMillis = System.currentTimeMillis()
        }
        System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val logger = Logger.LogTag(StringDecoder2.decode("TCLrlcenefayi"))

        /**
         * Adds the given duration to the total stored in the shared preferences.
         *
         * @param sessionDuration duration to add, in milliseconds
         */
        @JvmStatic
        fun saveSessionDuration(sessionDuration: Long) {
            // A missing key reads as 0, so the first save stores just the given duration; e.g.
            // stored 5000 plus 3000 writes 8000.
            val oldDuration = Sdk.application.getSharedPreferences(StringDecoder2.decode("ai_pfe_plsp"), 0)
                .getLong(StringDecoder2.decode("aipnsm_ssoi_ptee"), 0L)
            val newDuration = oldDuration + sessionDuration
            Logger.logDebug(
                logger,
                "o:e ditlm "
                    + oldDuration
                    + " eitm dd: a"
                    + sessionDuration
                    + " eitm we: n"
                    + newDuration
            )
            val editor = Sdk.application.getSharedPreferences(StringDecoder2.decode("ai_pfe_plsp"), 0).edit()
            editor.putLong(StringDecoder2.decode("aipnsm_ssoi_ptee"), newDuration)
            // apply() writes the new total to disk asynchronously, while the in-memory preferences
            // already hold it.
            editor.apply()
        }
    }
}
