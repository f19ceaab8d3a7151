/*
 * Shows WelcomeScreen.StateContent in the failed state with no selected item and inert callbacks.
 */
package app.appinput

import androidx.compose.runtime.Composable
import app.ui.select.WelcomeScreen

@Composable
internal fun SettingsLambda() {
    WelcomeScreen.StateContent(ItemState.FailedState, null, NoOpConsumer, NoOpUnitB, NoOpUnitA)
}
