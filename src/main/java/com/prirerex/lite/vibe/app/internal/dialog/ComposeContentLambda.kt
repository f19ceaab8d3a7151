/*
 * Composes the search results dialog from the view model's UI state and query, and routes result
 * clicks to a SearchAction.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ComposeContentLambda(
    private val state: ProfileViewModel
) {
    @Composable
    operator fun invoke() {
        val uiState = state.uiState.value
        val contactCode = state.query

        SearchResultsDialog.ResultsDialog(
            results = uiState.results,
            code = contactCode,
            onResultClicked = remember(state) {
                SearchAction(state)
            }
        )
    }
}
