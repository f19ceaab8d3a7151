package app.live.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.live.base.BaseLiveRoomPresenter
import app.live.base.RoomPresenter

/**
 * Keeps the room screen's presenters in [ListenerRegistry] while the screen lives and removes them
 * once it is gone. The presenters of a live room screen stay registered past their own destroy
 * (so the screen's release can still find their engines); after the screen's destroy has run,
 * those whose host is this screen are removed.
 */
class ListenerRegistrar(view: View, private val lifecycleOwner: LifecycleOwner) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Posted so it runs after the screen's onDestroy (and its releaseResources).
            mainHandler.post { removeListeners() }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun removeListeners() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        synchronized(ListenerRegistry) {
            ListenerRegistry.listeners.removeAll { listener ->
                when (listener) {
                    is BaseLiveRoomPresenter -> listener.host === lifecycleOwner
                    is RoomPresenter -> listener.host === lifecycleOwner
                    else -> false
                }
            }
        }
    }
}
