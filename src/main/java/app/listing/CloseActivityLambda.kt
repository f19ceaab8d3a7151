package app.listing

import android.view.View
import live.audit.LiveRoomService
import app.service.ServiceLocator

/**
 * Close button: finishes the activity and tells the live room service to leave.
 */
class CloseActivityLambda(
    private val owner: SettleFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // leave() still runs when the fragment has no activity to finish.
        owner.activity?.finish()
        val liveRoomService = ServiceLocator.get(LiveRoomService::class.java)
        liveRoomService.leave()
    }
}
