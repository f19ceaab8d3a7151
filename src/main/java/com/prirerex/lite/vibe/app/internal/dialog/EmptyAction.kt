/*
 * No-argument callback that does nothing, for places that require an action.
 */
package com.prirerex.lite.vibe.app.internal.dialog

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
