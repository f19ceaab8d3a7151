package anchor.rpc;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.RPCReason;

import anchor.proto.AnchorListMessage;
import anchor.proto.AnchorStatusMap;
import anchor.proto.AuditScene;
import anchor.proto.BatchGetAnchorStatusRequest;
import anchor.proto.ChannelIdMessage;
import anchor.proto.ChannelSpecieInfo;
import anchor.proto.EmptyMessage;
import anchor.proto.IdMessage;
import anchor.proto.CalraVioData;
import anchor.proto.CalraVioDataList;
import anchor.proto.PictureSceneMessage;
import anchor.proto.SceneRpcService;
import anchor.proto.ScoreContent;

import app.api2.CallOptions;
import app.api2.RequestOptions;
import app.core3.Result2;
import app.messaging2.MessageSummary;
import rpc.WireResponse;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Every call tags its request with the user-action reason and CallOptions.MIDDLE, then lets a
 * fetcher take only the first response of the returned flow.
 */
public final class AnchorRpcImpl implements AnchorRpc {
    public final SceneRpcService client;

    public AnchorRpcImpl(SceneRpcService client) {
        this.client = client;
    }

    @Override
    public final Object fetchSnapshot(kotlin.coroutines.Continuation<? super Result2<? extends List<app.quota.Session>>> $completion) {
        // ListMapper turns the reply into a list of Session objects before it reaches the caller.
        Flow<WireResponse<AnchorListMessage>> flowFetchScenes = this.client.updateScene(new EmptyMessage(okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // withContext returns only after the fetcher has produced a Success or an error result.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new ListMapper(flowFetchScenes, null), $completion);
    }

    @Override
    public final Object fetchAnchorList(String id, kotlin.coroutines.Continuation<? super Result2<? extends List<CalraVioData>>> $completion) {
        Flow<WireResponse<CalraVioDataList>> flowFetchScenes = this.client.fetchScenes(new IdMessage(id, okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AnchorListFetcher(flowFetchScenes, null), $completion);
    }

    @Override
    public final Object fetchAnchorDetail(String sceneName, String path, kotlin.coroutines.Continuation<? super Result2<ScoreContent>> $completion) {
        Flow<WireResponse<ScoreContent>> flowQuerySceneStatus = this.client.querySceneStatus(new PictureSceneMessage(sceneName, path, okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AnchorDetailFetcher(flowQuerySceneStatus, null), $completion);
    }

    @Override
    public final Object fetchAnchorInfo(String channel, kotlin.coroutines.Continuation<? super Result2<MessageSummary>> $completion) {
        // AnchorInfoFetcher converts the first ChannelSpecieInfo into a MessageSummary.
        Flow<WireResponse<ChannelSpecieInfo>> flowReportSceneEvent = this.client.reportSceneEvent(new ChannelIdMessage(channel, okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AnchorInfoFetcher(flowReportSceneEvent, null), $completion);
    }

    @Override
    public final Object fetchAnchorStatus(List<String> list, AuditScene scene, kotlin.coroutines.Continuation<? super Result2<AnchorStatusMap>> $completion) {
        // PERSISTENT_PRECEDE is requested only for the live scene. Every other scene, including
        // null, sends no request option.
        Flow<WireResponse<AnchorStatusMap>> flowFetchSceneDetail = this.client.fetchSceneDetail(new BatchGetAnchorStatusRequest(list, AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN, okio.ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), scene == AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE ? RequestOptions.PERSISTENT_PRECEDE : null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AnchorStatusFetcher(flowFetchSceneDetail, null), $completion);
    }
}
