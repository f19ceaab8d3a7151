package app.ui12

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.core4.Logger

/**
 * Checks whether an activity (or the activity behind a context, fragment or view) can still be
 * used, plus the main-thread handler and a few activity helpers.
 *
 * An activity is usable while it is neither finishing nor destroyed; when no activity can be found
 * behind the argument (null, or a context that wraps none) it counts as unusable. A fragment is
 * showing while it is added, not hidden, not being removed, and its activity is usable.
 */
object ActivityHelper {

    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField val handler: Handler = mainHandler
    @JvmField val helper: Handler = mainHandler

    /** The application's main-thread handler (the one every screen posts to). */
    @JvmStatic fun fromApplication(application: Any?): Handler = mainHandler

    /** The activity behind [target]: an Activity, a context wrapping one, a fragment's or a view's. */
    @JvmStatic
    fun activityOf(target: Any?): Activity? = when (target) {
        is Activity -> target
        is Fragment -> target.activity
        is View -> activityOf(target.context)
        is ContextWrapper -> {
            var c: Context? = target
            var found: Activity? = null
            while (c is ContextWrapper) {
                if (c is Activity) { found = c; break }
                c = c.baseContext
            }
            found
        }
        else -> null
    }

    // destroyed

    @JvmStatic fun isDestroyed(target: Any?): Boolean = activityOf(target)?.isDestroyed ?: true
    @JvmStatic fun isActivityDestroyed(target: Any?): Boolean = isDestroyed(target)

    // finishing

    @JvmStatic fun isFinishing(target: Any?): Boolean = activityOf(target)?.isFinishing ?: true
    @JvmStatic fun isActivityFinished(target: Any?): Boolean = isFinishing(target)

    // finishing or destroyed: unusable

    @JvmStatic
    fun isFinishingOrDestroyed(target: Any?): Boolean {
        val a = activityOf(target) ?: return true
        return a.isFinishing || a.isDestroyed
    }
    @JvmStatic fun isDestroyedOrFinishing(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isUnavailable(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isActivityUnavailable(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isInvalid(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isActivityInvalid(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isContextInvalid(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isInactive(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isContextDestroyed(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isFinishedOrDestroyed(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isActivityGone(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun isActivityBlocked(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun invalidActivity(target: Any?): Boolean = isFinishingOrDestroyed(target)
    @JvmStatic fun post(target: Any?): Boolean = isFinishingOrDestroyed(target)

    // usable

    @JvmStatic fun isAlive(target: Any?): Boolean = !isFinishingOrDestroyed(target)
    @JvmStatic fun isActivityAlive(target: Any?): Boolean = isAlive(target)
    @JvmStatic fun isActivityValid(target: Any?): Boolean = isAlive(target)
    @JvmStatic fun isActive(target: Any?): Boolean = isAlive(target)
    @JvmStatic fun isActivityReady(target: Any?): Boolean = isAlive(target)
    @JvmStatic fun canShowDialog(target: Any?): Boolean = isAlive(target)

    /**
     * True when work for [target] should be skipped: it is null, or an activity can be found behind
     * it and that activity is finishing or destroyed. Other objects are never skipped.
     */
    @JvmStatic
    fun shouldSkip(target: Any?): Boolean {
        if (target == null) return true
        val a = activityOf(target) ?: return false
        return a.isFinishing || a.isDestroyed
    }

    // fragments

    @JvmStatic
    fun isFragmentShowing(target: Any?): Boolean = when (target) {
        is Fragment -> target.isAdded && !target.isHidden && !target.isRemoving && isAlive(target.activity)
        null -> false
        else -> isAlive(target)
    }

    @JvmStatic fun isFragmentGone(target: Any?): Boolean = !isFragmentShowing(target)
    @JvmStatic fun isSuppressed(target: Any?): Boolean = !isFragmentShowing(target)

    /** True while the fragment is added to an activity. */
    @JvmStatic fun isAttached(fragment: Fragment?): Boolean = fragment != null && fragment.isAdded

    // misc

    /** True when the context's layout direction is right-to-left. */
    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        context != null && context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Height of the status bar in pixels, 0 when the system does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Starts the activity class [target] from [context] with [extras]; other classes are refused. */
    @JvmStatic
    fun start(context: Context?, target: Class<*>, extras: Bundle?) {
        if (context == null) return
        if (!Activity::class.java.isAssignableFrom(target)) {
            Logger.w("ActivityHelper", "not an activity: " + target.name)
            return
        }
        val intent = Intent(context, target)
        if (extras != null) intent.putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
