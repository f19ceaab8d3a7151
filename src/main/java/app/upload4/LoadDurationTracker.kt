package app.upload4

/**
 * The timing job RefreshCollector starts when the live video page's wall refreshed (loadStartTime just set): reports
 * the refresh's load result through [LiveStatusViewModel.logLoadResult] — success when the page brought rows, else
 * the "no data" failure. What else the timing waits for is not in the tree.
 */
internal suspend fun trackLoadDuration(viewModel: LiveStatusViewModel) {
    val rows = viewModel.uiState.value.data?.list
    if (rows.isNullOrEmpty()) {
        LiveStatusViewModel.logLoadResult(viewModel, false, "no data")
    } else {
        LiveStatusViewModel.logLoadResult(viewModel, true, null)
    }
}
