/*
 * Handles a gift item click: it slides the guest panel in first, then launches FetchListJob for
 * the clicked GiftRoundInfo through CoroutineLauncher, with call info built from the holder's
 * lifecycle owner.
 */
package app.live.gift2

import app.core.CoroutineLauncher
import app.chat.message.ContextHolder
import app.live.model2.GiftRoundInfo

class RoomLoadLambda(
    private val holder: LiveRoomCardHolder,
) :
    (GiftRoundInfo) -> Unit {

    override fun invoke(item: GiftRoundInfo) {
        holder.animateGuestPanel(true)
        CoroutineLauncher.launch(
            ContextHolder.callInfo(holder.lifecycleOwner),
            null,
            null,
            FetchListJob(item, holder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
            3
        )
    }
}
