package bus

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The party wall's events from the rest of the app: a refresh asked for, a follow changed, a room's
 * state changed. The wall reloads its list on each; a post with no wall collecting is dropped.
 */
object PartyEventBus {
    @JvmField val refreshEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    @JvmField val followEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    @JvmField val roomState = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}
