package com.prirerex.lite.vibe.app.internal.dialog

/**
 * Posted on the event bus by the summon-bell dialog: [type] says what the chat page opened from it
 * should do (open the chat input, or open the gift panel).
 */
data class SummonBellEvent(val type: String)
