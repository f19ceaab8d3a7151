package api.im

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The IM copy service: the free-times state and the copywriter list for a target user.
 * [FetchRepository] implements it over the transport; each call returns a cold flow of one response.
 */
interface CacheManager {
    fun fetchResponses(
        requestData: EmptyMessage,
        cacheMode: Int,
        sender: RequestOptions?,
        delayTime: Long?,
        limit: CallOptions?,
        callback: String?,
    ): Flow<WireResponse<FreeTimesMessage>>

    fun fetchItems(
        requestData: TargetUidMessage,
        cacheMode: Int,
        sender: RequestOptions?,
        delayTime: Long?,
        limit: CallOptions?,
        callback: String?,
    ): Flow<WireResponse<CopywriterList>>
}
