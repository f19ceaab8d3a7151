/*
 * Shows content as a full-width column at the bottom of a dialog. Back press and outside clicks
 * reach onClick through the dialog's dismiss request, as the two flags allow. The wrapping box
 * also calls onClick on a tap, whatever the flags. The column's own handler stops taps on the
 * content from reaching that box.
 */
package app.view2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * windowInsets is called inside the dialog and padded onto the column. By default it gives the
 * system bars' insets.
 */
@Composable
fun hostView(
    onClick: () -> Unit,
    dismissOnClickOutside: Boolean = true,
    dismissOnBackPress: Boolean = true,
    windowInsets: @Composable () -> WindowInsets = { ViewLifecycleProvider() },
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside)
    ) {
        // Tapping the area around the content dismisses
        val modifier2 = Modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
        // Both clickables here pass a null indication, so taps show no ripple.
        Box(modifier = modifier2, contentAlignment = Alignment.BottomCenter) {
            // Taps on the content itself are consumed without effect
            Column(
                modifier = Modifier.fillMaxWidth()
                    .windowInsetsPadding(windowInsets())
                    .align(Alignment.BottomCenter)
                    .clickable(interactionSource = null, indication = null, onClick = NoOpAction),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}
