package components

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.live.base.BaseLiveRoomActivity
import feature.ComponentRegistry

/**
 * Base of the live room's view components: each works on the room's root view inside its room
 * screen, registers in [ComponentRegistry] so other panels can find it, and unregisters when the
 * screen is destroyed.
 */
abstract class RoomComponent(val rootView: View, val activity: BaseLiveRoomActivity) : DefaultLifecycleObserver {

    init {
        ComponentRegistry.instance.register(this)
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ComponentRegistry.instance.unregister(this)
        owner.lifecycle.removeObserver(this)
    }
}
