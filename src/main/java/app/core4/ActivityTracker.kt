package app.core4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the app's open activities, oldest first, and which one is on top / resumed.
 *
 * It learns about activities through [register] (the Application registers it once at start-up);
 * [onCreated]/[onResumed]/[onPaused]/[onDestroyed] can also be called directly.
 * An activity that is finishing or destroyed counts as gone: the lookups skip it.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    @JvmField val instance: ActivityTracker = this
    @JvmField val DEFAULT: ActivityTracker = this

    /** Open activities in the order they were created (the last is the top). */
    @JvmField val activities: MutableList<Activity> = CopyOnWriteArrayList()

    /** The activity resumed last (null once it pauses and none other resumed). */
    @JvmField @Volatile var currentActivity: Activity? = null

    /** The newest activity that is not gone. */
    @JvmField @Volatile var topActivity: Activity? = null

    /** How many activities are resumed now: 0 means the app is in the background. */
    @JvmField @Volatile var resumedCount: Int = 0

    /** True while at least one activity is resumed (kept equal to resumedCount > 0). */
    @JvmField @Volatile var inForeground: Boolean = false
    @JvmField @Volatile var foreground: Boolean = false

    /** A refresh waiting for the next start (NotificationHandleActivity reads it); nothing in the tree sets it. */
    @JvmField @Volatile var pendingRefresh: Boolean = false

    private fun updateForeground() {
        val fg = resumedCount > 0
        inForeground = fg
        foreground = fg
    }

    /** Re-derives the foreground flags from [resumedCount] (dispatch2.DispatchRunnable reads them before calling it). */
    @JvmStatic fun refresh() = updateForeground()

    /** The current activity, else the top one, as a context (null when none is open). */
    @JvmStatic val currentContext: Context? get() = currentActivity ?: findTopActivity(null)

    private var registeredWith: Application? = null

    /** Starts tracking the application's activities (once per application; a repeated call does nothing). */
    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (registeredWith === application) return
        registeredWith = application
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun onCreated(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
        topActivity = activity
    }

    @JvmStatic
    fun onResumed(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
        resumedCount++
        updateForeground()
        currentActivity = activity
    }

    @JvmStatic
    fun onPaused(activity: Activity) {
        if (resumedCount > 0) resumedCount--
        updateForeground()
        if (currentActivity === activity) currentActivity = null
    }

    @JvmStatic
    fun onDestroyed(activity: Activity) {
        activities.remove(activity)
        if (currentActivity === activity) currentActivity = null
        topActivity = findTopActivity(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) = onResumed(activity)
    override fun onActivityPaused(activity: Activity) = onPaused(activity)
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = onDestroyed(activity)

    /** True when the activity is null, finishing or destroyed. */
    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * The newest activity that is not gone. [includeGone] = true also accepts a finishing one; any
     * other argument (callers pass the tracker itself) means the default, false.
     */
    @JvmStatic
    fun findTopActivity(includeGone: Any?): Activity? {
        val all = includeGone == true
        for (i in activities.indices.reversed()) {
            val a = activities.getOrNull(i) ?: continue
            if (all || !isActivityGone(a)) return a
        }
        return null
    }

    @JvmStatic fun findTopActivityDefault(): Activity? = findTopActivity(null)
    @JvmStatic fun findTopActivityDefault(ignored: Any?): Activity? = findTopActivity(null)
    @JvmStatic fun getTopActivity(): Activity? = findTopActivity(null)
    @JvmStatic fun getTopActivity(includeGone: Any?): Activity? = findTopActivity(includeGone)
    @JvmStatic fun topActivity(): Activity? = findTopActivity(null)
    @JvmStatic fun getCurrentActivity(): Activity? = currentActivity ?: findTopActivity(null)
    @JvmStatic fun currentActivity(): Activity? = getCurrentActivity()

    /** The newest activity of [type] (or a subclass) that is not gone. */
    @JvmStatic
    fun findActivityOfClass(type: Class<*>): Activity? = findActivityMatching { type.isInstance(it) }

    @JvmStatic fun findActivity(type: Class<*>): Activity? = findActivityOfClass(type)
    @JvmStatic fun getActivity(type: Class<*>): Activity? = findActivityOfClass(type)
    @JvmStatic fun hasActivityOfClass(type: Class<*>): Boolean = findActivityOfClass(type) != null

    @JvmStatic
    fun hasActivityOfAnyClass(vararg types: Class<*>): Boolean = types.any { hasActivityOfClass(it) }

    /** True when an open activity's class has this simple or full name. */
    @JvmStatic
    fun hasActivityNamed(name: String?): Boolean =
        name != null && findActivityMatching { it.javaClass.name == name || it.javaClass.simpleName == name } != null

    /** The newest activity, not gone, that [test] accepts. */
    @JvmStatic
    fun findActivityMatching(test: (Activity) -> Boolean): Activity? {
        for (i in activities.indices.reversed()) {
            val a = activities.getOrNull(i) ?: continue
            if (!isActivityGone(a) && test(a)) return a
        }
        return null
    }

    /** The newest activity that is in picture-in-picture mode. */
    @JvmStatic
    fun findPipActivity(): Activity? = findActivityMatching { it.isInPictureInPictureMode }

    /** True when the activity's theme makes its window translucent or floating. */
    @JvmStatic
    fun isTransparentActivity(activity: Activity?): Boolean {
        val theme = activity?.theme ?: return false
        val attrs = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating))
        return try {
            attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        } finally {
            attrs.recycle()
        }
    }

    /** Set once the app is shutting itself down (its activities are being finished). */
    @JvmField @Volatile var exiting: Boolean = false

    /** Set when something waits to be shown until an activity can show it. */
    @JvmField @Volatile var hasPending: Boolean = false

    /** The current activity, else the top one that is not gone. */
    @JvmStatic val current: Activity? get() = getCurrentActivity()

    /** True while one of the app's activities is resumed. */
    @JvmStatic val appVisible: Boolean get() = resumedCount > 0

    /** The resumed activity while the app is in the foreground, else null. */
    @JvmStatic fun foreground(): Activity? = if (resumedCount > 0) currentActivity else null

    @JvmStatic fun find(type: Class<*>): Activity? = findActivityOfClass(type)

    /** Leaves the app: marks it exiting and finishes every open activity. */
    @JvmStatic
    fun exitApp() {
        exiting = true
        finishAllActivities()
    }

    /** Finishes every open activity, newest first. */
    @JvmStatic
    fun finishAllActivities() {
        for (a in activities.reversed()) {
            if (!a.isFinishing) a.finish()
        }
    }
}
