package app.upload4

import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.api3.RecoApi
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads one page of the recommended videos into a [RecoVideoViewModel]: a page with entries is
 * posted to its videoList; an empty page or a failed request sets its emptyFlag to 1.
 */
internal object RecoVideoLoader {
    @JvmStatic
    fun load(viewModel: RecoVideoViewModel, page: Int) {
        viewModel.viewModelScope.launch {
            try {
                val response = ServiceFactory.getService(RecoApi::class.java, true, true).getRecoVideos(page)
                val videos = response.data
                if (response.isSuccess() && !videos.isNullOrEmpty()) {
                    viewModel.videoList.value = videos
                } else {
                    viewModel.emptyFlag.value = 1
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.emptyFlag.value = 1
            }
        }
    }
}
