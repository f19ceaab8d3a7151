package app.live.ui

import android.view.View
import app.live.gift2.DismissTopDialogAction

/**
 * Click handler that runs the given action.
 */
public class ViewClickAction(private val action: DismissTopDialogAction) : (View) -> Unit {
    /**
     * The clicked view is ignored; every click runs the same action.
     */
    override fun invoke(view: View) {
        action()
    }
}
