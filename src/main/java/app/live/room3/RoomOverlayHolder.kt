package app.live.room3

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the room's overlay container (the frame the room fragment finds under R.id.o0k).
 * [visibleState] says whether the overlay shows; the room fragment sets it from the clear-screen
 * command (8206: true while the room panels show). Hidden keeps the frame's space, as the top bar
 * does.
 */
class RoomOverlayHolder(view: View, owner: LifecycleOwner) : RoomPresenter(view, owner) {

    @JvmField
    val visibleState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun onBind() {
        launchScope.launch {
            visibleState.collect { visible -> view.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
        }
    }
}
