package com.prirerex.lite.vibe.app.internal.dialog

/** The app's floating window (a live room or call kept small over other apps). */
object FloatWindow {
    @Volatile
    @JvmStatic
    var showing: Boolean = false

    @JvmStatic
    fun isShowing(): Boolean = showing
}
