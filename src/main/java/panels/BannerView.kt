package panels

import android.view.View
import app.live.base.BaseLiveRoomActivity
import components.RoomComponent

/** The room's banner strip, created once the first type-0 room info arrives. */
class BannerView(rootView: View, activity: BaseLiveRoomActivity) : RoomComponent(rootView, activity)
