/*
 * Used as the body of a coroutine. It collects each non-null value of currentMode into a
 * RoomStateCollector until the coroutine is cancelled.
 */
package app.live.room4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class RoomStateCollectJob(private val fragment: LiveRoomFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.roomViewModel8.currentMode
            .filterNotNull()
            .collect(RoomStateCollector(fragment))
    }
}
