/*
 * A click listener that dismisses the given follow dialog.
 */
package app.follow.afterCall

import android.view.View

class DismissClickHandler(
    private val fragment: AfterCallFollowFragment
) : (View) -> Unit by {
    fragment.dismiss()
}
