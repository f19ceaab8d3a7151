/*
 * Pages badge lists for one category and source through the live API, numbering pages from 1. load
 * requests a page and records the reply's rules in nextKey. A successful reply becomes a page
 * whose next key is the current page plus one while the reply reports more data. getRefreshKey
 * picks the page to reload from the anchor position.
 */
package app.banner3

import StringDecoder.StringDecoder
import app.live.model2.BadgeInfo
import app.repository.BannerRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.gson.ServiceFactory
import app.live.api.LiveApiService

class BannerPagingSource(
    var categoryId: String,
    var source: String
) : PagingSource<Int, BadgeInfo>() {
    var nextKey: String? = null
    private val repository = BannerRepository

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BadgeInfo> {
        // The first load carries no key, so it starts at page 1.
        val page = params.key ?: 1
        // A thrown call turns into a null response, so it ends in the Error branch instead of
        // propagating.
        val response = runCatching {
            ServiceFactory.getService(LiveApiService::class.java, true, true).pullToRefresh3(categoryId, source, page)
        }.getOrElse {
            null
        }
        return if (response?.isSuccess() == true) {
            val badgeListResponse = response.data
            nextKey = badgeListResponse?.rules
            val hasMore = badgeListResponse?.hasMore() == true
            // prevKey is always null, so paging only moves forward; for example, page 3 with more
            // data gives next key 4, and page 3 without more data gives null.
            LoadResult.Page(
                badgeListResponse?.list ?: emptyList(),
                null,
                if (hasMore) page + 1 else null // 有更多数据时返回下一页page，没有时返回null
            )
        } else {
            LoadResult.Error(Exception(response?.msg ?: StringDecoder.decode("")))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BadgeInfo>): Int? {
        // Derives the anchor's page from the closest page: its prevKey plus one, or else its
        // nextKey minus one, so a nextKey of 4 gives 3.
        return state.anchorPosition?.let { state.closestPageToPosition(it.toInt()) ?.prevKey ?.plus(1)?: state.closestPageToPosition(it.toInt())?.nextKey ?.minus(1) }
    }
}
