package app.ui12

/** True when the receiver is not a live activity (finishing, destroyed, or none); see [ActivityHelper.isActivityUnavailable]. */
fun Any?.isActivityUnavailable(): Boolean = ActivityHelper.isActivityUnavailable(this)

/** The same as [isActivityUnavailable], under the name the private-room screens call. */
fun Any?.isUnavailable(): Boolean = isActivityUnavailable()
