package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The message-reference RPC. MessageRefRpcSource implements it over the transport; the call
 * returns a cold Flow that sends the request when collected and emits one WireResponse.
 */
interface MessageRefSource {
    fun requestMessageRef(request: RoomInfo3, retries: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, tag: String?): Flow<WireResponse<MessageRefMessage>>
}
