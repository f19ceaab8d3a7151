package com.a.b.c

/**
 * Stand-in for an outside native library (com.a.b.c.Jni; no registry serves it) that the debug list's item 11
 * (app.rooms.ListenerHub) switches on. Only the called members: the shared [instance] and [setEnabled], which keeps
 * the switch; nothing native is loaded.
 */
class Jni private constructor() {
    var enabled: Boolean = false
        private set

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    companion object {
        @JvmField
        val instance = Jni()
    }
}
