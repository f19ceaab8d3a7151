/*
 * Captures checked state, change callback and modifier so the ToggleIcon composable can be called
 * later as one object.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ToggleSwitchLambda(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ToggleIcon(checked, onCheckedChange, modifier)
    }
}
