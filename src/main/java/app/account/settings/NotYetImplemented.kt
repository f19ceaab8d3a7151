package app.account.settings

import android.view.View
import app.core4.Logger

private const val TAG = "NotYetImplemented"

/**
 * A tap on an entry of a screen (the income screen's explanation icons and labels) that opens
 * nothing in this build: nothing happens on screen; the tap is logged with the view's id.
 */
fun notYetImplemented(view: View?) {
    Logger.d(TAG, "not yet implemented, view id " + (view?.id ?: View.NO_ID))
}
