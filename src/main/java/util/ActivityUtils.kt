package util

import android.app.Activity

/** Null-safe activity state checks. */
object ActivityUtils {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    /** True when there is no activity or it is finishing. */
    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing

    /** True when there is no activity or it is destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed
}
