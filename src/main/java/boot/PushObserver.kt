package boot

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pushstate.PushState

/** Tells push handling whether the home screen is there to receive a pushed room or page. */
object PushObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        PushState.homeAlive = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        PushState.homeAlive = false
    }
}
