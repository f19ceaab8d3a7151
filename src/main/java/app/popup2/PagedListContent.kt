/*
 * Lazy-list content block that adds one item for each slot counted in the paging items. Each item
 * is rendered through PagedListItem with the shared event callback.
 */
package app.popup2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.state4.UiEvent2
import app.state4.ViewState

class PagedListContent(
    private val pagingItems: LazyPagingItems<ViewState>,
    private val onEvent: (UiEvent2) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val count = pagingItems.itemCount
        scope.items(count = count) { index ->
            PagedListItem(pagingItems, index, onEvent)
        }
    }
}
