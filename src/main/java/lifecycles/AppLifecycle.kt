package lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.ui14.LifecycleForwarder
import app.ui14.LifecycleHooks

/** Ties the app's long-lived helpers to the home screen's lifecycle and keeps this device's id for them. */
object AppLifecycle {
    @Volatile
    @JvmStatic
    var deviceId: String = ""

    /** Lets [observer] follow [lifecycle] when it is a lifecycle observer or has lifecycle hooks; anything else is ignored. */
    @JvmStatic
    fun observe(lifecycle: Lifecycle, observer: Any) {
        if (observer is LifecycleObserver) lifecycle.addObserver(observer)
        else if (observer is LifecycleHooks) lifecycle.addObserver(LifecycleForwarder(observer))
    }
}
