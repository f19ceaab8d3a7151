/*
 * Singleton Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
