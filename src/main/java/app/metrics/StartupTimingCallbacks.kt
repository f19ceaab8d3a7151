/*
 * Times two startup stages against timing.createdAt by watching activity creation. The first stage
 * is measured when the splash activity is created and the second when the home activity is
 * created. Each stage is reported once through StatsReporter.reportStage, with stage 0 or 1,
 * guarded by the foreground and started flags on the shared SessionTracker. The callbacks
 * unregister themselves once the home activity resumes.
 */
package app.metrics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.game.web.SplashActivity
import app.home.HomeActivity
import app.stats3.StatsReporter
import com.prirerex.lite.vibe.app.DatingApplication

class StartupTimingCallbacks(val timing: SessionTracker, application: DatingApplication) : Application.ActivityLifecycleCallbacks {

    val firstActivityClass: Class<*> = SplashActivity::class.java
    val secondActivityClass: Class<*> = HomeActivity::class.java
    val application: Application = application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val className = activity.javaClass

        if (className == firstActivityClass) {
            if (!timing.foreground) {
                val now = System.currentTimeMillis()
                // Stores the wall-clock time the splash activity was created, even when the launch
                // time is too long to report; stage 1 later measures from this point.
                timing.elapsedMs = now
                val launchTime = now - timing.createdAt
                if (launchTime <= 10000L) {
                    StatsReporter.reportStage(launchTime, 0)
                    timing.lastTimestamp = launchTime
                    timing.foreground = true
                }
            }
        } else if (className == this.secondActivityClass && !timing.started) {
            val now = System.currentTimeMillis()
            var totalTime = now - timing.createdAt
            // Past 8000 ms, the total is rebuilt as the recorded stage-0 duration plus the time
            // since the splash activity was created, rather than the raw time since createdAt.
            if (totalTime > 8000L) {
                val background = now - timing.elapsedMs
                totalTime = timing.lastTimestamp + background
            }
            // Like the 10000 ms cap on stage 0, totals above 20000 ms are dropped. started then
            // stays false, so a later home creation can still report.
            if (totalTime <= 20000L) {
                StatsReporter.reportStage(totalTime, 1)
                timing.started = true
            }
        }
    }


    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass == secondActivityClass) {
            // Removing the callbacks on the first home resume ends all timing; nothing is measured
            // after this point.
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
