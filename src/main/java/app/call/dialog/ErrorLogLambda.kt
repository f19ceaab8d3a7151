/*
 * Ignores the Throwable, even when it is null, and only hides the PrivateCallFragment's tips
 * layout.
 */
package app.call.dialog

import app.dialog.internal.ViewUtils

class ErrorLogLambda(
    val this_PrivateCallFragment: PrivateCallFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        ViewUtils.hide(
            this_PrivateCallFragment.tipsLayout
        )
    }

}
