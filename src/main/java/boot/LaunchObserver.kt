package boot

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Records when the home screen (the end of the launch) was first shown and when it went away. */
object LaunchObserver : DefaultLifecycleObserver {
    @Volatile
    var launchedAt = 0L
        private set

    @Volatile
    var homeAlive = false
        private set

    override fun onCreate(owner: LifecycleOwner) {
        if (launchedAt == 0L) launchedAt = System.currentTimeMillis()
        homeAlive = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        homeAlive = false
    }
}
