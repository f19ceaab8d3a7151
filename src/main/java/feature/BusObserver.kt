package feature

import cache.GiftCache
import common.ChatCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import signals.LowMemoryEvent

/** Listens on the app's event bus while the home screen lives: frees its memory caches when memory runs low. */
class BusObserver {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowMemory(event: LowMemoryEvent) {
        GiftCache.items.clear()
        ChatCache.items.clear()
    }
}
