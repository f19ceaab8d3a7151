/*
 * String callback that drops whatever text it receives and does nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog

object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
