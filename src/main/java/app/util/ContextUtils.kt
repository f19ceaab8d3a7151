package app.util

import android.app.Activity
import androidx.fragment.app.Fragment

/** Whether a screen can still be shown on. */
object ContextUtils {
    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityStale(activity: Activity?): Boolean = isActivityInvalid(activity)

    /** True when there is no fragment, or it is not added, is being removed, or its activity is stale. */
    @JvmStatic
    fun isFragmentStale(fragment: Fragment?): Boolean =
        fragment == null || !fragment.isAdded || fragment.isRemoving || fragment.isDetached ||
            isActivityStale(fragment.activity)
}
