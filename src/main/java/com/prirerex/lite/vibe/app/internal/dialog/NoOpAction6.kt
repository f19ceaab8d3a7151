/*
 * Do-nothing action, given as onFinished to DialogPanel in ItemComposables.
 */
package com.prirerex.lite.vibe.app.internal.dialog

object NoOpAction6 : () -> Unit {
    override fun invoke() {
    }
}
