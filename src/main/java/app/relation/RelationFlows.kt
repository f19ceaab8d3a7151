package app.relation

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import rpc.WireResponse

// The flow bodies PublishClient hands to flow(...) for the calls the package already sends: each
// emits the one response of the matching send*Flow (same request and response types). serviceId
// is the send's request type, requestId its start-time slot and callOptions its call-options slot,
// as in the send functions' signatures.

/** [PublishClient.subscribeSessionInfo]'s body: [sendWnFlow] (TargetUid -> UserFollowRelationResponse). */
@Suppress("FunctionName")
fun SessionInfoFlow(
    request: TargetUid,
    publisher: PublishClient,
    options: RequestOptions?,
    serviceId: Int,
    requestId: Long?,
    callOptions: CallOptions?,
    traceId: String?,
): suspend FlowCollector<WireResponse<UserFollowRelationResponse>>.() -> Unit = {
    emitAll(sendWnFlow(publisher, request, options, serviceId, requestId, callOptions, traceId))
}

/** [PublishClient.publishRelationList]'s body: [sendS8Flow] (UserRelationInfo -> RelationMessageList). */
@Suppress("FunctionName")
fun RelationListFlow(
    request: UserRelationInfo,
    publisher: PublishClient,
    options: RequestOptions?,
    serviceId: Int,
    requestId: Long?,
    callOptions: CallOptions?,
    traceId: String?,
): suspend FlowCollector<WireResponse<RelationMessageList>>.() -> Unit = {
    emitAll(sendS8Flow(publisher, request, options, serviceId, requestId, callOptions, traceId))
}

/** [PublishClient.streamUserSignals]'s body: [sendGoFlow] (TargetUidMessage -> CloseFriendList). */
@Suppress("FunctionName")
fun UserSignalsFlow(
    request: TargetUidMessage,
    publisher: PublishClient,
    options: RequestOptions?,
    serviceId: Int,
    requestId: Long?,
    callOptions: CallOptions?,
    traceId: String?,
): suspend FlowCollector<WireResponse<CloseFriendList>>.() -> Unit = {
    emitAll(sendGoFlow(publisher, request, options, serviceId, requestId, callOptions, traceId))
}

/**
 * [PublishClient.fetchRelationData]'s body: [sendQ7Flow] (IntimacySceneInfo -> IntimacyProfile) — the one request type
 * of the service that no other method of the client takes, and the one send flow nothing else calls.
 */
@Suppress("FunctionName")
fun RelationDataFlow(
    request: IntimacySceneInfo,
    publisher: PublishClient,
    options: RequestOptions?,
    serviceId: Int,
    requestId: Long?,
    callOptions: CallOptions?,
    traceId: String?,
): suspend FlowCollector<WireResponse<IntimacyProfile>>.() -> Unit = {
    emitAll(sendQ7Flow(publisher, request, options, serviceId, requestId, callOptions, traceId))
}
