package navigation

import android.app.Activity
import android.content.Intent
import app.home.live.room.ui.LiveRoomActivity
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import liveapi.EnterRoomRequest
import StringDecoder.StringDecoder

/** Opens the viewer live room for an [EnterRoomRequest]. */
object RoomNavigator {

    /**
     * Starts the viewer room on the request's target, with the launch parameters under the key the
     * room screens read them with; [finishCurrent] closes [activity] once the room is started.
     */
    @JvmStatic
    fun enterRoom(activity: Activity, request: EnterRoomRequest, finishCurrent: Boolean) {
        val params = BaseRoomParams(request.target.targetUid, request.from)
        params.liveId = request.target.liveId
        val intent = Intent(activity, LiveRoomActivity::class.java)
        intent.putExtra(StringDecoder.decode("raomadot_"), params)
        activity.startActivity(intent)
        if (finishCurrent) {
            activity.finish()
        }
    }
}
