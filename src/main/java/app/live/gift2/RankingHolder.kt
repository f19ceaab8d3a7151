package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter

/**
 * The ranking holder of the room's bottom area (LiveRoomBottomFragment builds it and forgets it).
 * The tree gives it no content (no views of its own, no data), so it binds nothing and only
 * follows the room's lifecycle like the other room holders.
 */
class RankingHolder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner, false)
