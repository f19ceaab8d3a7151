/*
 * Do-nothing action, passed to DialogContent in the DialogComposables preview.
 */
package com.prirerex.lite.vibe.app.internal.dialog

object NoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
