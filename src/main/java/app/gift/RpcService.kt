package app.gift

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The gift resource service: the resource bundle and the resource item list after a version.
 * [RpcClient] implements it over the transport; each call returns a cold flow of one response.
 */
interface RpcService : com.squareup.wire.Service {

    fun fetchPages(
        req: EmptyMessage,
        idxCnt: Int,
        options: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<ResourceBundle>>

    fun fetchItems(
        req: VersionInfo,
        idxCnt: Int,
        options: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<ResourceItemList>>
}
