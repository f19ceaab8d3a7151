/*
 * Composable entry point that renders EventListScreen with the supplied EventBinder.
 */
package app.popup2

import androidx.compose.runtime.Composable
import app.binding.EventBinder

@Composable
fun ContentRecomposer(
    viewModel: EventBinder
) {
    EventListScreen(viewModel)
}
