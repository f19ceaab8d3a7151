package app.follow

import app.api2.CallOptions
import app.api2.RequestOptions
import com.squareup.wire.Service
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The follow-page service: one page of the follow list for a [PageMessage]. [FollowPageRepository]
 * implements it over the transport; each call returns a cold flow of one response.
 */
internal interface FollowPageApi : Service {
    fun fetchPages(
        request: PageMessage,
        priority: Int,
        requestOptions: RequestOptions?,
        timeoutMillis: Long?,
        callOptions: CallOptions,
        debugTag: String,
    ): Flow<WireResponse<FollowPage>>
}
