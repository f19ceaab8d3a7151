/*
 * Stateless object action that does nothing, passable wherever a no-argument function fits.
 */
package com.prirerex.lite.vibe.app.internal.dialog

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
