package app.banner3

import StringDecoder.StringDecoder
import app.live.model2.BadgeInfo
import app.repository.BannerRepository
import ePb.bHY
import ePb.bHi

class BannerPagingSource(
    var categoryId: String,
    var source: String
) : bHi<Int, BadgeInfo>() {
    var nextKey: String? = null
    private val repository = BannerRepository

    override suspend fun fE(params: bHi.L<Int>): bHi.eu<Int, BadgeInfo> {
        // A load without a key starts at page 1.
        val page = params.h1() ?: 1
        // A thrown request becomes a null response and is returned as an error result.
        val response = runCatching {
            repository.api().rulesList(categoryId, source, page)
        }.getOrElse {
            null
        }
        return if (response?.isSuccess() == true) {
            val badgeListResponse = response.data
            nextKey = badgeListResponse?.rules
            val hasMore = badgeListResponse?.hasMore() == true
            bHi.eu.eu_2(
                badgeListResponse?.list ?: emptyList(),
                if (hasMore) page + 1 else null // 有更多数据时返回下一页page，没有时返回null
            )
        } else {
            bHi.eu.L(Exception(response?.msg ?: StringDecoder.decode("")))
        }
    }

    override fun h1(state: bHY): Int? {
        return state.cv?.let { state.h1(it.toInt()) ?.tc ?.plus(1)?: state.h1(it.toInt())?.wN ?.minus(1) }
    }
}
