package panels

import android.view.View
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/** The admin tools of the room, shown to admin users. */
class AdminPanelView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
