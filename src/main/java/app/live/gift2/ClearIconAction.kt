/*
 * Clears the owner's dialogRef whenever invoked as a no-argument function.
 */
package app.live.gift2

class ClearIconAction(
    val owner: LiveRoomDialogController
) : () -> Unit {
    override fun invoke() {
        owner.dialogRef = null
    }
}
