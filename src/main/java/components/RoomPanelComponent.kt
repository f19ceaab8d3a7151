package components

import android.view.View
import app.live.base.BaseLiveRoomActivity

/** The room's side panels, registered for the room's other panels. */
class RoomPanelComponent(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
