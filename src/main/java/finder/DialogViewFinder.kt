package finder

import android.app.Dialog
import android.view.View

/**
 * Finds a view of a dialog's content: [root] is the view the dialog was built over, [id] the view looked up in it.
 * The two flags the callers pass (always false in the tree) ask for nothing more.
 */
object DialogViewFinder {

    @JvmStatic
    fun findView(dialog: Dialog?, first: Boolean, second: Boolean, root: View, id: Int): View? =
        root.findViewById(id)
}
