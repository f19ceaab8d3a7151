package com.prirerex.lite.vibe.app.internal.dialog

/**
 * Posted on the app's EventBus by the summon dialog's actions instead of opening a chat screen
 * (one is already on top, or the "chat" action was chosen); [type] names the request.
 */
class ReportEvent(val type: String)
