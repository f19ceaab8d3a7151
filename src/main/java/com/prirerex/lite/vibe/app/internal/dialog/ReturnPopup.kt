package com.prirerex.lite.vibe.app.internal.dialog

/** Whether the returning-user pop-up is due (a live room asked for it); the home screen shows it once. */
object ReturnPopup {
    @Volatile
    @JvmStatic
    var pending: Boolean = false
}
