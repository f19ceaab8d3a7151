package app.upload4

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * The live wall's page load for an ordinary entry (LiveStatusViewModel.applyState launches it with the params in effect
 * at that call): asks the view model's live-wall service for the next page, as the room's LiveWallPresenter does
 * (request number counted before every request, the room id as the current live id, the source as the entry scene).
 * A page goes to [LiveStatusViewModel.refreshChannel] (RefreshCollector puts it into the wall's state); a failure ends
 * the loading state with the error flag. The tree gives the wall no session id, so none is sent; [active],
 * [streamUrl] and [roomType] are taken as handed.
 */
internal suspend fun RoomOverlayHost(
    active: Boolean,
    viewModel: LiveStatusViewModel,
    streamUrl: String,
    roomType: Int,
    roomId: String,
    source: String,
) = coroutineScope {
    viewModel.retryCount++
    viewModel.analytics.fetchUnion(viewModel.retryCount, this, roomId, source, "") { success, info ->
        if (success && info != null) {
            viewModel.refreshChannel.postValue(info)
        } else {
            viewModel.mutableUiState.update { it.copy(isLoading = false, hasError = true) }
        }
    }
}
