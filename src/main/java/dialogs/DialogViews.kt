package dialogs

import android.app.Dialog
import android.view.View

/** Sets up a dialog made from a layout: whether it can be cancelled, and hands back one of its views. */
object DialogViews {
    /** Applies [cancelable] and [cancelOnTouchOutside] to [dialog] and returns [root]'s view [viewId]. */
    fun setup(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View {
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return root.findViewById(viewId)
    }

    /** Same as [setup]: the name some callers use. */
    fun prepare(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View =
        setup(dialog, cancelable, cancelOnTouchOutside, root, viewId)

    /** Same as [setup]: the name some callers use. */
    fun prepareAndFind(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View =
        setup(dialog, cancelable, cancelOnTouchOutside, root, viewId)

    /** Same as [setup]: the name some callers use. */
    fun applyAndFindView(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View =
        setup(dialog, cancelable, cancelOnTouchOutside, root, viewId)

    /** Same as [setup]: the name some callers use. */
    fun setupAndFind(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View =
        setup(dialog, cancelable, cancelOnTouchOutside, root, viewId)

    /** Same as [setup]: the name some callers use. */
    fun bindImage(dialog: Dialog, cancelable: Boolean, cancelOnTouchOutside: Boolean, root: View, viewId: Int): View =
        setup(dialog, cancelable, cancelOnTouchOutside, root, viewId)
}
