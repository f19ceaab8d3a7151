package account

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import prefetch.ConfigPrefetcher

/** Reloads the user's settings whenever the home screen comes back to the foreground (as UpdateObserver does the user). */
object ConfigObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val prefetcher = ConfigPrefetcher()
        owner.lifecycleScope.launch(prefetcher.dispatcher) { prefetcher.prefetch() }
    }
}
