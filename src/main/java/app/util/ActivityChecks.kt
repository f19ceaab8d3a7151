@file:JvmName("ActivityChecks")

package app.util

import android.app.Activity

/** True when there is no activity, or it is finishing or destroyed (nothing may be shown on it). */
fun isActivityInvalid(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed
