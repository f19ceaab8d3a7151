package app.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/** Lifecycle checks on an activity (the room game page asks whether its host is paused before it runs a game). */
object ActivityStates {
    /** True while [activity] is not resumed (paused, stopped or gone). */
    @JvmStatic
    fun isPaused(activity: FragmentActivity): Boolean =
        !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
