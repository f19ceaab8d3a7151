package app.supervisor

import app.monitor.HookRegistry

/** On while the app's UI is in the foreground (an activity is started). */
object AfterCallActionData : HookRegistry()
