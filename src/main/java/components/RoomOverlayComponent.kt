package components

import android.view.View
import app.live.base.BaseLiveRoomActivity

/** The layer over the room's content (floating entries), registered for the room's other panels. */
class RoomOverlayComponent(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
