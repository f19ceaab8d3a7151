/*
 * Runs a deferred UI step picked by an action code: 4 dismisses an RtlDialog, 5 invokes a
 * no-argument function, and 6 opens the chat input with its soft keyboard. Any other code does
 * nothing.
 */
package app.dispatch3

import android.view.inputmethod.InputMethodManager
import app.chat.input.InputPanel
import StringDecoder.StringDecoder
import app.ui14.RtlDialog

class CallbackRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            4 -> {
                val dialog = target as RtlDialog
                dialog.dismiss()
            }
            5 -> {
                val callback = target as Function0<*>
                callback.invoke()
            }
            6 -> {
                val inputPanel = target as InputPanel
                val inputEdit = inputPanel.inputEdit
                if (inputEdit != null) {
                    inputEdit.requestFocus()
                    // The cursor jumps to the end only while keyboardVisible is still false, so a
                    // repeated run keeps the current selection.
                    if (!inputPanel.keyboardVisible) {
                        inputEdit.setSelection(inputEdit.text.length)
                        inputPanel.keyboardVisible = true
                    }
                    val container = inputPanel.container
                    val im = container.activity.getSystemService(StringDecoder.decode("it_uptedomnh")) as InputMethodManager
                    im.showSoftInput(inputEdit, 0)
                    // The proxy is told the panel expanded only after the keyboard has been
                    // requested.
                    container.proxy.onInputPanelExpand()
                }
            }
        }
    }
}
