package app.supervisor

import app.monitor.HookRegistry

/** On once every activity the process created has been destroyed again. */
object DestroyHook : HookRegistry()
