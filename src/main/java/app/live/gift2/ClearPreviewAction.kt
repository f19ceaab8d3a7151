package app.live.gift2

/**
 * Clears owner.dialog. Calling it again has no further effect.
 */
class ClearPreviewAction(private val owner: LiveRoomPanelHolder) : () -> Unit {
        override fun invoke() {
            owner.dialog = null
        }
    }
