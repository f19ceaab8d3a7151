/*
 * Callback that copies each received string onto the profile dialog's cancel button.
 */
package app.liveroom.dialogs

class TextUpdater(private val owner: AnchorProfileDialog) : (String) -> Unit {
    override fun invoke(p1: String) {
        owner.cancelButton.text = p1
    }
}
