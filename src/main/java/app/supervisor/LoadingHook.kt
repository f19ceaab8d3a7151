package app.supervisor

import app.monitor.HookRegistry

/** On from an activity's creation until it is first resumed (the screen is loading). */
object LoadingHook : HookRegistry()
