/*
 * Wraps the constructor values in a composable lambda that renders ToggleSection, passing
 * onDismiss as its click handler and forwarding onToggle, item and enabled unchanged.
 */
package app.live.ui

import androidx.compose.runtime.Composable

class SettingsDialogHost(
    private val onDismiss: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val item: GiftStat,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ToggleSection(
            onClick = onDismiss,
            onToggle = onToggle,
            item = item,
            enabled = enabled,
        )
    }
}
