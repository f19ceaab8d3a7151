package com.prirerex.lite.vibe.app.internal.dialog

import java.util.concurrent.ConcurrentHashMap
import messages.PopupMessage

/** The server pop-ups shown in this session (by pop-up id), so none is shown twice. */
object PopupRecords {
    @JvmField
    val shown: MutableMap<String, Boolean> = ConcurrentHashMap()

    fun markShown(popup: PopupMessage, value: Boolean) {
        shown[popup.id()] = value
    }
}
