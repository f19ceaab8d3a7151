package app.monitor

/** On while an activity is started but none is resumed (the app's UI is paused behind another). */
object RunningTaskCheck : HookRegistry()
