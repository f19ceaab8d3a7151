package record

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether a voice message is being recorded; the input panel reports each start and stop. */
class RecordingMonitor private constructor() {
    private val state = MutableStateFlow(false)

    /** True while a recording runs. */
    val recording: StateFlow<Boolean> = state.asStateFlow()

    fun notifyChanged(recording: Boolean) {
        state.value = recording
    }

    companion object {
        @JvmStatic val instance: RecordingMonitor = RecordingMonitor()
    }
}
