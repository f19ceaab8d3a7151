/*
 * Turns the refresh LiveData into a flow without nulls and hands each value to a collector that
 * replaces the view model's UI state and, for one room id, restarts load-duration tracking.
 */
package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RefreshCollector(
    private val refreshSource: LiveData<RefreshInfo<UserInfo>?>,
    private val viewModel: LiveStatusViewModel,
    private val entry: LiveEntryInfo
) {
    class RefreshInfoCollector(
        private val viewModel: LiveStatusViewModel,
        private val entry: LiveEntryInfo
    ) : FlowCollector<RefreshInfo<UserInfo>?> {
        override suspend fun emit(value: RefreshInfo<UserInfo>?) {
            val info = value
            // The whole state is replaced, so no other field of the previous LiveUiState is
            // carried over.
            viewModel.mutableUiState.update {
                LiveUiState(data = info as RefreshInfo<UserInfo>?)
            }
            if ((info?.isRefreshing == true) && entry.roomId == "live_video_page") {
                viewModel.loadStartTime = System.currentTimeMillis()
                // Cancelling the previous job first keeps one tracking job running, with timing
                // restarted from the new start time.
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = viewModel.viewModelScope.launch {
                    trackLoadDuration(viewModel)
                }
            }
        }
    }

    suspend fun collect() {
        // The flow from asFlow does not complete on its own, so this call suspends until its
        // coroutine is cancelled.
        val flow = refreshSource.asFlow().filterNotNull()
        flow.collect(RefreshInfoCollector(viewModel, entry))
    }
}
