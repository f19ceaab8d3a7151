/*
 * Base for event streams: subclasses emit into mutableFlow, while outside code sees only the
 * SharedFlow side, whose replay cache and collection are forwarded to it.
 */
package app.events9

import StringDecoder.AppEnv
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class EventFlow<Event>(replay: Int) : SharedFlow<Event> {
    /**
     * One extra buffer slot beyond replay lets an emit go through without suspending while one
     * event is still undelivered.
     */
    @JvmField
    val mutableFlow = MutableSharedFlow<Event>(replay, 1)

    override val replayCache: List<Event>
        get() = mutableFlow.replayCache

    override suspend fun collect(collector: FlowCollector<Event>): Nothing {
        mutableFlow.collect(collector)
    }

    companion object {
        val logger = AppEnv.create()
    }
}
