package app.supervisor

import app.monitor.HookRegistry

/** Turns on when the first activity of the process is created, and stays on. */
object StartupHook : HookRegistry()
