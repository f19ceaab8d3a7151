package com.prirerex.lite.vibe.app.internal.dialog

/**
 * Sessions the call history leaves out (MessageHistoryFragment skips their messages). Nothing in the
 * tree names any, so none is left out.
 */
object DialogSessions {
    @JvmField
    val excludedSessionIds: Set<String> = emptySet()
}
