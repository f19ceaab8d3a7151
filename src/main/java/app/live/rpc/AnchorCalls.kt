@file:JvmName("AnchorCalls")

package app.live.rpc

import api.ApiResponse
import api.gson.ServiceFactory
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import app.live.api.LiveApiService
import responses.AnchorResponse

/**
 * The sidebar's claim ([LiveRpcService.fetchAnchor]) over the HTTP API, as the RPC calls' result: Success of
 * the reply when the server answers success, otherwise a Failure with its message (or the exception).
 */
suspend fun claimAnchor(liveId: String?): Result2<AnchorResponse> = try {
    val response: ApiResponse<AnchorResponse> =
        ServiceFactory.getService(LiveApiService::class.java, true, true).fetchAnchor(liveId ?: "")
    if (response.isSuccess) {
        Success(response.data ?: AnchorResponse(), System.currentTimeMillis(), emptyMap())
    } else {
        Failure(IllegalStateException(response.msg))
    }
} catch (e: Exception) {
    Failure(e)
}
