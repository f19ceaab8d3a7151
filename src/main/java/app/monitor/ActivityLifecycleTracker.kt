package app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.supervisor.AfterCallActionData
import app.supervisor.DestroyHook
import app.supervisor.LoadingHook
import app.supervisor.StartupHook

/**
 * Counts the app's activities by state and turns the activity-driven sources on and off:
 * [PolicyGroup.DEFAULT] (any created), [ReceiverGate], [AfterCallActionData] and
 * [ActivityState.listeners] (any started), [LogSinkGate] (any resumed), [RunningTaskCheck]
 * (started but none resumed), [LoadingHook] (created and not yet resumed), [StartupHook] (after the
 * first creation) and [DestroyHook] (all created ones destroyed again). Called on the main thread.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var created = 0
    private var started = 0
    private var resumed = 0
    private val loading = HashSet<Activity>()

    private fun refresh() {
        PolicyGroup.DEFAULT.update(created > 0)
        ReceiverGate.update(started > 0)
        AfterCallActionData.update(started > 0)
        ActivityState.listeners.update(started > 0)
        LogSinkGate.update(resumed > 0)
        RunningTaskCheck.update(started > 0 && resumed == 0)
        LoadingHook.update(loading.isNotEmpty())
        DestroyHook.update(created == 0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        created++
        loading.add(activity)
        StartupHook.update(true)
        refresh()
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        refresh()
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
        loading.remove(activity)
        SceneState.onSceneChanged(activity.javaClass.name)
        refresh()
    }

    override fun onActivityPaused(activity: Activity) {
        resumed = maxOf(0, resumed - 1)
        refresh()
    }

    override fun onActivityStopped(activity: Activity) {
        started = maxOf(0, started - 1)
        refresh()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        created = maxOf(0, created - 1)
        loading.remove(activity)
        refresh()
    }
}
