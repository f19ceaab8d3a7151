/*
 * Shows WelcomeScreen.StateContent in the loading state with no selected item and inert callbacks.
 */
package app.appinput

import androidx.compose.runtime.Composable
import app.ui.select.WelcomeScreen

@Composable
internal fun ContentLambda() {
    WelcomeScreen.StateContent(ItemState.LoadingState, null, NoOpConsumerA, NoOpUnitC, NoOpUnitD)
}
