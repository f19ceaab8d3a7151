package app.repository

import app.api2.CallOptions
import app.api2.RequestOptions
import app.feed.PhotoWallPageHolder
import app.feed.PhotoWallPageResponse
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The RPC service a [Repository] hands out as its `api` (list.paging.LoadPageCoroutine loads the
 * paged user list through it). Like the tree's other RPC services (e.g. relation.BackInvokerObserver)
 * it is one unary call returning a cold Flow of the decoded response; the parameters after the request
 * are the request type (serviceId), the route options, the request id, the call options and the trace
 * id. Nothing in the tree implements it (as Repository).
 */
interface RepositoryApi {
    fun fetchPage(
        request: PhotoWallPageHolder,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<PhotoWallPageResponse>>
}
