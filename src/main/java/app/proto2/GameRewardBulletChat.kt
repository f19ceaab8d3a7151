package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * Call and match RPCs of one call service. RpcFlowClient implements it over the transport; each
 * call returns a cold Flow that sends the request when collected and emits one WireResponse.
 */
interface GameRewardBulletChat {
    fun fetchUserProfile(req: MatchIdMessage, operationType: Int, options: RequestOptions?, overrideTimeoutMillis: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<UserProfile>>

    fun tryOutboundCall(req: EmptyMessage5, operationType: Int, options: RequestOptions?, overrideTimeoutMillis: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<TryOutboundCallResult>>

    fun cancelMatch(req: MatchCancel, operationType: Int, options: RequestOptions?, overrideTimeoutMillis: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<RebateEmptyResponse>>

    fun getLastCallTime(req: AnchorUidMessage, operationType: Int, options: RequestOptions?, overrideTimeoutMillis: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<LastCallTimeMessage>>
}
