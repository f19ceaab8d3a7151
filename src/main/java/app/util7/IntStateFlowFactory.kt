package app.util7

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes FloatVideoController's state flow on first use. It starts at 0, the hidden state
 * (FloatVideoView.DEFAULT_VALUE); StateCollector hides the window for it.
 */
object IntStateFlowFactory : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> = MutableStateFlow(0)
}
