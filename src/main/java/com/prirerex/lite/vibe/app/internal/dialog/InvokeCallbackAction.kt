/*
 * Action that calls onCancel on the callback and does nothing if it is null.
 */
package com.prirerex.lite.vibe.app.internal.dialog

class InvokeCallbackAction(private val callback: CallbackHolder.DismissCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onCancel()
    }
}
