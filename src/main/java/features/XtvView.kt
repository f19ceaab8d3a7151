package features

import android.content.Intent
import android.view.View
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/** The room's xtv component; it gets every activity result the room screen receives. */
class XtvView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity) {

    /** The last result handed over: request code, result code and data. */
    var lastResult: Triple<Int, Int, Intent?>? = null
        private set

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lastResult = Triple(requestCode, resultCode, data)
    }
}
