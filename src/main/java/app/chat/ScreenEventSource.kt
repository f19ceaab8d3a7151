package app.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The chat screen's one-off events (dialogs, guides) as a flow its panels collect. */
class ScreenEventSource(private val events: MutableSharedFlow<Any>) {
    val flow: Flow<Any> get() = events

    /** Posts [event] to the screen; false when the buffer is full. */
    fun post(event: Any): Boolean = events.tryEmit(event)
}
