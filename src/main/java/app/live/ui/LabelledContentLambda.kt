/*
 * Captures count, index, text, enabled flag, modifier and duration so LabeledButton can be
 * replayed later as a single composable call.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabelledContentLambda(
    private val count: Int,
    private val index: Int,
    private val text: String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val duration: Long
) {
    @Composable
    operator fun invoke() {
        LabeledButton(count, index, text, enabled, modifier, duration)
    }
}
