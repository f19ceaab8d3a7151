/*
 * Click handler that passes the shared flag's current value to the optional listener and then
 * dismisses the dialog.
 */
package app.ui.dialog

import android.view.View
import app.ui14.RtlDialog
import kotlin.jvm.internal.Ref

class ValueDismissListenerAlt(
    private val listener: ((Boolean) -> Unit)?,
    private val flag: Ref.BooleanRef,
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        listener?.invoke(flag.element)
        dialog.dismiss()
    }
}
