package app.model.data

import app.elbeto.RewardInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Game invites for the room's game panel: each one is shown in the info dialog, whose confirm
 * enters the invite's game. Nothing in the tree posts one or sets [current] yet.
 */
object GameInviteFlow {

    /** The invites, in the order they arrive. */
    @JvmField
    val events: MutableSharedFlow<RewardInfo> = MutableSharedFlow()

    /** The invite waiting to be shown; the panel clears it once its dialog is up. */
    @JvmField
    var current: RewardInfo? = null
}
