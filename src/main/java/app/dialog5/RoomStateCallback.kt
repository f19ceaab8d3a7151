package app.dialog5

/** The room sheet's view-model state events: the sheet redraws its follow buttons from its room info. */
class RoomStateCallback(private val owner: RoomBottomSheet) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // What a state carries is not in the tree (nothing dispatches one yet): the buttons are refreshed.
        owner.refreshStatus()
    }
}
