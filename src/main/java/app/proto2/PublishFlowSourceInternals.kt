package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rpc.WireResponse

/**
 * PublishFlowSource's open...Flow members that nothing calls and that cannot compile,
 * moved here unchanged. Their flow classes (RequestFlowGamma aside) and some of their
 * messages are declared nowhere (GammaRequest, SyncPublishFlow, PrivateRoomThemeInfo2/PollPublishFlow,
 * PrivateRoomCallRequest/PublishResponseFlow, PublishRequestFlow, ChatViewModel/EventFlow), and each flow's RPC
 * method name would be a hidden string the tree does not give. SubmitFlowA-D's bodies stand as the private
 * submitFlowA-D of client.RpcServiceClient (written against a source's serviceName/methodName/routeInfo/sessionId,
 * which that class lacks). This file stays out of the build.
 */
internal class PublishFlowSourceInternals(
    @JvmField val serviceName: String,
    @JvmField val methodName: String,
    @JvmField val routeInfo: RequestOptions,
    @JvmField val sessionId: String
) {
    override fun openSessionFlow(request: GammaRequest, requestType: Int, options: app.api2.RequestOptions?, timeoutMs: Long?, callOptions: app.api2.CallOptions?, tag: String): Flow<WireResponse<EmptyMessage2>> =
        flow(RequestFlowGamma(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openPageFlow(request: UsedQuestionsRequest, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<QuestionGroupList>> =
        flow(SyncPublishFlow(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openChannelFlow(request: PrivateRoomThemeInfo2, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RoomInfoListResponse>> =
        flow(PollPublishFlow(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openBlockFlow(request: PrivateRoomCallRequest, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PrivateRoomCallInfoMessage>> =
        flow(PublishResponseFlow(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openTokenFlow(request: PrivateRoomReport, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<EmptyMessage6>> =
        flow(SubmitFlowA(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openProfileFlow(request: GamePlayInfo, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RebateEmptyRequest>> =
        flow(PublishRequestFlow(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openNoticeFlow(request: CalleeUidMessage, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RoomPriceMessage>> =
        flow(SubmitFlowB(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openSettingsFlow(request: PageHolder, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PageTopics>> =
        flow(SubmitFlowC(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openReportFlow(request: EmptyMessage, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RoomInfo2>> =
        flow(SubmitFlowD(request, this, options, requestType, timeoutMs, callOptions, tag))

    override fun openEventFlow(request: FunGameRoomInfo, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<ChatViewModel>> =
        flow(EventFlow(request, this, options, requestType, timeoutMs, callOptions, tag))
}
