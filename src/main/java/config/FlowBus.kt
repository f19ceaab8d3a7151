package config

import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide events by key: each key has its own shared flow, made on first use. An event emitted
 * while nobody collects that key is dropped, as with any shared flow without replay.
 */
object FlowBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    suspend fun emit(key: String, value: Any) {
        flows.getOrPut(key) { MutableSharedFlow() }.emit(value)
    }
}
