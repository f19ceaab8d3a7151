package panels

import android.view.View
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/** The room's chat panel. */
class ChatPanelView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
