/*
 * Dismisses the dialog in the shared reference when invoked, and does nothing while it is null.
 */
package app.levelinfo

import android.app.Dialog
import kotlin.Function0
import kotlin.jvm.internal.Ref

class DismissDialogAction(private val dialogRef: Ref.ObjectRef<Dialog?>) : Function0<Unit> {
    override operator fun invoke() {
        dialogRef.element?.dismiss()
    }
}
