/*
 * Callback that resets the shared pending GiftItem state to null each time it runs.
 */
package app.popup2

import androidx.compose.runtime.MutableState

class SelectionClearer(private val selectionState: MutableState<GiftItem?>) : Function0<Unit> {
    override fun invoke() {
        selectionState.value = null
    }
}
