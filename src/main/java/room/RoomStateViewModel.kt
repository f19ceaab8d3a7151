package room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.aeF_2
import app.liveroom.model.LiveRoomInfo2

/**
 * The state of the room being opened from the setup screen (shared through the host activity):
 * the room the server opened, a failed request, the room's status code (10: no stream, 20: closed)
 * and whether the room is being closed on purpose. [submitting] keeps a second open request from
 * starting while one runs ([OpenRoomJob] clears it).
 */
class RoomStateViewModel(application: Application) : AndroidViewModel(application) {

    val _room = aeF_2<LiveRoomInfo2?>()

    val _error = aeF_2<RoomError>()

    val _status = aeF_2<Int>()

    val _closing = aeF_2<Boolean>()

    var submitting: Boolean = false
}
