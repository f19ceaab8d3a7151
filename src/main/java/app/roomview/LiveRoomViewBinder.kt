package app.roomview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.live.listeners.ListenerRegistry
import app.live.room3.LiveRoomView
import com.prirerex.lite.vibe.app.R

/**
 * Binds the live room's video views: puts the room's [LiveRoomView] (local preview and PK relay)
 * over the screen's video container (R.id.dda, the view the room lays its local video into) and
 * registers it in [ListenerRegistry], where the room's panels and the screen's release find it.
 */
class LiveRoomViewBinder(view: View, lifecycleOwner: LifecycleOwner) {

    // The last argument reaches RoomPresenter's registerEventBus: the view's @Subscribe handlers
    // (auth errors, live room events) need it on.
    val roomView: LiveRoomView =
        LiveRoomView(view, lifecycleOwner, view.findViewById<ViewGroup>(R.id.dda), true)

    init {
        ListenerRegistry.addListener(roomView)
    }
}
