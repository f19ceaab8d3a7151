package app.live.invite

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter

/**
 * The party mic view of a non-private room's bottom area (LiveRoomBottomFragment builds it and
 * forgets it). The tree gives it no content (no views of its own, no data), so it binds nothing
 * and only follows the room's lifecycle like the other room holders.
 */
class PartyMicFragment(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner, false)
