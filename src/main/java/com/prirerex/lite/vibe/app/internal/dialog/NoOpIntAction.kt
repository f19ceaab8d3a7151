/*
 * Action taking an Int that discards the value and does nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
