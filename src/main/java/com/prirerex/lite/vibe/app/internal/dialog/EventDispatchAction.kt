/*
 * Ignores its argument and posts a new TaskSubmittedEvent to EventBus on every call.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.event2.EventBus
import events.TaskSubmittedEvent

object EventDispatchAction : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        EventBus.post(TaskSubmittedEvent())
    }
}
