package app.events6

import StringDecoder.AppEnv
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class BufferedSharedFlow<Event>(bufferSize: Int) : SharedFlow<Event> {
    /**
     * Late collectors receive the last bufferSize events; one extra slot lets emit return before
     * collectors catch up.
     */
    @JvmField
    val buffer = MutableSharedFlow<Event>(replay = bufferSize, extraBufferCapacity = 1)

    override suspend fun collect(collector: FlowCollector<Event>): Nothing {
        buffer.collect(collector)
    }

    override val replayCache: List<Event>
        get() = buffer.replayCache

    companion object {
        /**
         * One scope shared by every subclass.
         */
        @JvmField
        val scope = AppEnv.scope()
    }
}
