package app.live.gift2

import kotlinx.coroutines.Job

/**
 * The room activity's stat tracker ([app.live.base.BaseLiveRoomActivity.statTracker]): it holds the
 * room users' statuses fetched while the room is open and the fetch still running. The room screens
 * reset it when they are destroyed (LiveRoomFragment2 and LiveRoomFragment5, so a screen built next
 * starts without the last one's statuses) and the room's main fragment releases it (LiveRoomFragment4);
 * after release no fetch is started again.
 */
class UserStatusFetcher {

    /** Fetched statuses by user id. */
    private val statuses = HashMap<String, Int>()

    /** The fetch in flight, if any. */
    var fetchJob: Job? = null
        set(value) {
            // A released tracker takes no new fetch: it is cancelled at once.
            if (released) value?.cancel() else field = value
        }

    /** True once [release] ran. */
    var released: Boolean = false
        private set

    /** Stops the running fetch and forgets the statuses fetched so far. */
    fun resetState() {
        fetchJob?.cancel()
        fetchJob = null
        statuses.clear()
    }

    /** Resets the tracker and keeps it from fetching again. */
    fun release() {
        resetState()
        released = true
    }
}
