/*
 * Builds a click action from the dialog fragment and its ComposeView, remembers it across
 * recompositions, and passes it to WelcomeScreen.
 */
package app.popup2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

@Composable
fun WelcomeScreenContent(viewModel: DeepLinkDialogFragment, composeView: ComposeView) {
    val onAction = remember(viewModel, composeView) { DismissClickAction(viewModel, composeView) }
    WelcomeScreen(
        onAction = onAction
    )
}
