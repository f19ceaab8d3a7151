package com.prirerex.lite.vibe.app.internal.dialog

/** Posted on the event bus when a dialog asks its host to run [action] (e.g. open the gift panel). */
data class DialogActionEvent(val action: String)
