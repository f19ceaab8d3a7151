package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * Rebate RPCs. RpcMessageSource implements it over the transport; each call returns a cold
 * Flow that sends the request when collected and emits one WireResponse.
 */
interface EventRegistry {
    fun requestRebateSettings(request: RebateQuery, retries: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, tag: String?): Flow<WireResponse<RebateSettings>>

    fun requestCallRebate(request: EmptyMessage4, retries: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, tag: String?): Flow<WireResponse<CallRebateMessage>>
}
