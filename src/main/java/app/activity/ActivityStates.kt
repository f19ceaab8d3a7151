package app.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/** Lifecycle checks on an activity (the room game page asks whether its host is paused before it runs a game). */
object ActivityStates {
    /** True while [activity] is not resumed (paused, stopped or gone). */
    @JvmStatic
    fun isPaused(activity: FragmentActivity): Boolean =
        !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** True while [activity] is on screen (started, not yet stopped); the incoming-call report logs it. */
    @JvmStatic
    fun isVisible(activity: Activity): Boolean =
        activity is LifecycleOwner && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
