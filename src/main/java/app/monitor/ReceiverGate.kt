package app.monitor

/** On while one of the app's activities is started (the process shows UI). */
object ReceiverGate : HookRegistry()
