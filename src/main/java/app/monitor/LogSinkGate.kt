package app.monitor

/** On while one of the app's activities is resumed. */
object LogSinkGate : HookRegistry()
