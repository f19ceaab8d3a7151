/*
 * Suspend block that collects the binder's stage flow into a PagingEventHandler for the given
 * paging items. It stays suspended in collect for as long as that flow keeps running.
 */
package app.popup2

import androidx.paging.compose.LazyPagingItems
import app.binding.EventBinder
import app.state4.ViewState
import kotlinx.coroutines.CoroutineScope

class PagingEventCollector(
    private val viewModel: EventBinder,
    private val pagingItems: LazyPagingItems<ViewState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stage.collect(PagingEventHandler(pagingItems))
    }
}
