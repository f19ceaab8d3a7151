package app.usercard.menu

import android.content.Context

/**
 * The user card's "more" menu (its report entry shown when [showReport]); the chosen entry's index
 * goes to the callback. The tree gives neither its layout nor its entries, so showing it hands on
 * without showing anything, as if it had been closed (app.calendar.MomentDialogs pattern).
 */
object UserActionMenu {
    @JvmStatic
    fun show(context: Context, callback: (Int) -> Unit, first: Boolean, showReport: Boolean, last: Boolean) {
    }
}
