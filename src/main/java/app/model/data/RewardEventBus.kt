package app.model.data

/** The reward events' flow under the name the playback coroutine uses: the same flow as [EventBus.events]. */
object RewardEventBus {
    @JvmField
    val events = EventBus.events
}
