package app.live.ui

import androidx.paging.PagingSource
import app.gift4.PurchaseRecord
import app.locator.store.StoreServiceHolder

/**
 * The search results' paging source factory (the Pager asks it for a new source on every
 * refresh): an ItemPagingSource over the relation store service, reporting its first page under
 * the dialog's source name.
 */
class ItemPagingSourceFactory(private val fragment: SearchResultsDialogFragment) :
    () -> PagingSource<Int, PurchaseRecord> {

    override fun invoke(): PagingSource<Int, PurchaseRecord> =
        SearchResultsDialogFragment.ItemPagingSource(StoreServiceHolder.service, fragment.sourceName)
}
