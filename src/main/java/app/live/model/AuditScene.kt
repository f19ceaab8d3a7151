package app.live.model

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The user-action RPC calls [PublishRepository] serves: each returns a cold flow that sends the request when
 * collected and emits its one reply (mode is the transport's call type; options, else the repository's route,
 * timeoutMs, retry and segmentId go with the request as given). Declared nowhere in the tree; written from
 * PublishRepository's three overrides.
 */
interface AuditScene : com.squareup.wire.Service {
    fun publishEvent(request: PlatformIdentity, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<LiveRoomInfo2>>

    fun publishMessage(request: UserActionSceneList, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<UserActionConfigList>>

    fun publishRequest(request: UserActionList, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<EmptyMessage>>
}
