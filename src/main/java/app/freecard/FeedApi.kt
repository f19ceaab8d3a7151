package app.freecard

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The free-card RPC service that [FeedRepository] implements over the transport: one call per method, each a cold
 * flow of its one reply.
 */
interface FeedApi {
    fun fetchResponse(
        message: FreeCardRequest,
        canceled: Int,
        requestTrailing: RequestOptions?,
        contextOf: Long?,
        optionsNullable: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<EmptyResponse>>

    fun fetchFeed(
        message: EmptyRequest,
        canceled: Int,
        requestTrailing: RequestOptions?,
        contextOf: Long?,
        optionsNullable: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<FreeCardDetailList>>
}
