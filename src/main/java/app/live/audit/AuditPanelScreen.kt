/*
 * Thin wrapper that forwards all four arguments, in order, to StatusItem.
 */
package app.live.audit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AuditPanelScreen(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onEvent: (AuditEvent) -> Unit,
    scene: Choice,
) {
    StatusItem(
        modifier,
        onDismiss,
        onEvent,
        scene
    )
}
