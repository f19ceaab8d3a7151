/*
 * Declares the relation service's calls. Each method takes one request message plus the same five
 * routing parameters and returns a Flow of WireResponse around its own reply type, so the caller
 * collects the Flow to make the call. Apart from the request, only serviceId is required: the
 * route options, request id, call options and trace id may each be null. The transport comes from
 * the implementation.
 */
package app.relation

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The relation RPC service [PublishClient] implements: one unary call per request message, each
 * returning a cold Flow of the decoded response. The parameters after the request are the request
 * type (serviceId), the route options, the request id, the call options and the trace id.
 */
interface BackInvokerObserver {
    /**
     * Sends a UserRelationStatus, and the response wraps a UserRelationInfoList.
     */
    fun publishUsersChange(
        request: UserRelationStatus,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserRelationInfoList>>

    /**
     * Takes TargetUidRequest2, a separate class from the TargetUidRequest that fetchIntimacyInfo
     * takes, so the two requests cannot be passed for each other.
     */
    fun fetchReportInfo(
        request: TargetUidRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyImRewardResponse>>

    /**
     * Sends a TargetUid, and the response wraps a UserFollowRelationResponse.
     */
    fun subscribeSessionInfo(
        request: TargetUid,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserFollowRelationResponse>>

    /**
     * Sends a TargetUidRequest, and the response wraps a UserRelationInfo2, a different type from
     * the UserRelationInfo that publishRelationList sends.
     */
    fun fetchIntimacyInfo(
        request: TargetUidRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserRelationInfo2>>

    /**
     * Sends an IntimacyRequest with EmptyMessage as its reply type. EmptyMessage2, 3 and 4, which
     * other calls return, are each a type of their own.
     */
    fun subscribeIntimacyTiers(
        request: IntimacyRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage>>

    /**
     * Sends a TokenRequest4 and yields EmptyMessage4. TokenRequest, TokenRequest2 and
     * TokenRequest3 belong to fetchSessionInfo, syncProfileState and streamIntimacyCount.
     */
    fun publishIntimacyEvent(
        request: TokenRequest4,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage4>>

    /**
     * Sends an IntimacyRequest2, which is distinct from the IntimacyRequest of
     * subscribeIntimacyTiers, and the response wraps an IntimacyInfo.
     */
    fun dispatchDeviceTicket(
        request: IntimacyRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyInfo>>

    /**
     * Sends a TokenRequest, and the response wraps a RelationInfoMessage.
     */
    fun fetchSessionInfo(
        request: TokenRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<RelationInfoMessage>>

    /**
     * Sends a TokenRequest2 and yields EmptyMessage2.
     */
    fun syncProfileState(
        request: TokenRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage2>>

    /**
     * Sends an IntimacySceneInfo, and the response wraps an IntimacyProfile.
     */
    fun fetchRelationData(
        request: IntimacySceneInfo,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyProfile>>

    /**
     * Sends a UserRelationInfo, and the response wraps a RelationMessageList.
     */
    fun publishRelationList(
        request: UserRelationInfo,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<RelationMessageList>>

    /**
     * Sends a TokenRequest3 and yields EmptyMessage3.
     */
    fun streamIntimacyCount(
        request: TokenRequest3,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage3>>

    /**
     * Sends a TargetUidMessage, and the response wraps a CloseFriendList.
     */
    fun streamUserSignals(
        request: TargetUidMessage,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<CloseFriendList>>
}
