package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse
import app.proto2.PrivateRoomInfoResponse as RoomSyncMessage

/**
 * The private room's RPC calls as [PublishFlowSource] serves them: each returns a cold flow that sends
 * the request when collected and emits its one reply. requestType is the transport's call type;
 * options (else the source's route), timeoutMs, callOptions and tag go with the request as given.
 * Only the calls whose flows the tree has are declared (the rest are in PublishFlowSourceInternals).
 */
interface LanguageAdapter {
    fun openStreamFlow(request: RoomCallStatus, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<CallHeartbeat>>

    fun openMessageFlow(request: TargetUidMessage, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PriceSchedule>>

    fun openAccountFlow(request: RoomThemeInfo, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PageTitles>>

    fun openMediaFlow(request: RoomCallEnd, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<CallInfoMessage>>

    fun openSyncFlow(request: PrivateRoomInfo3, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RoomSyncMessage>>
}
