/*
 * When invoked, posts a sticky AuthError with code 16387 and a null second value to EventBus.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.model.data.AuthError
import app.event2.EventBus

object WindowFlagReset : () -> Unit {
    override fun invoke() {
        EventBus.postSticky(
            AuthError(
                16387,
                null
            )
        )
    }
}
