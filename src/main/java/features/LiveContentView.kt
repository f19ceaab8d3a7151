package features

import android.view.View
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/** The room's content section, shown when the user config's switch turns it on in live rooms. */
class LiveContentView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
