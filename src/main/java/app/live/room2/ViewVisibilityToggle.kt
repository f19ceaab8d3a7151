/*
 * Callback that hides the panel's follow button and follow label through the dialog ViewUtils.
 */
package app.live.room2

import app.dialog.internal.ViewUtils as VisibilityUtils

internal class ViewVisibilityToggle(
    private val presenter: AnchorCardHolder
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        VisibilityUtils.hide(presenter.followButton)
        VisibilityUtils.hide(presenter.followLabel)
    }
}
