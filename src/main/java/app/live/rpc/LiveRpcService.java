/*
 * Implements AfterCallAction on top of a Wire LiveService. Each RPC method wraps its arguments in
 * a request message with an empty trailing ByteString and calls one LiveService method to get a
 * flow of WireResponse. It then runs a one-shot coroutine object over that flow with withContext
 * on the unconfined dispatcher. The wrapper awaits the first response and produces the value the
 * caller's continuation resumes with, so each call is a single request and reply with nothing kept
 * between calls. All twelve RPCs pass the same trailing arguments; fetchAnchor alone does not use
 * rpc.
 */
package app.live.rpc;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import StringDecoder.StringDecoder;

import app.api2.CallOptions;


import app.live2.ZentaRiaScene;
import app.live2.EmptyMessage;
import app.live2.EmptyMessage2;
import app.live2.EmptyMessage3;
import app.live2.EmptyReply;
import app.live2.EnterTicketInfoRequest;
import app.live2.GameLiveScene;
import app.live2.ZentaRiaRequest;
import app.live2.GiftList;
import app.live2.LiveGiftActions;
import app.live2.LiveGiftRequest;
import app.live2.LiveGiftRule;
import app.live2.LiveId;
import app.live2.LiveIdMessage;
import app.live2.LiveIdRequest;
import app.live2.LiveRequest;
import app.live2.LiveRoomRewards;
import app.live2.EnterTicketScene;
import app.live2.LiveService;
import app.live2.LiveSidebarRequest;
import app.live2.LiveSidebarUseType;
import app.live2.LiveStatus;
import app.live2.LiveToolboxSwitch;
import app.live2.PageScene;
import app.live2.RoomPage;
import app.live2.RoomTarget;
import app.live2.RoomType;
import app.live2.SuperWinEmpty;
import app.live2.TicketStatus;
import app.live2.ToolboxSwitchList;

import app.core3.Result2;
import okio.ByteString;

import rpc.WireResponse;

import com.prirerex.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;

/**
 * Stateless apart from rpc; every method builds its request afresh.
 */
public final class LiveRpcService implements AfterCallAction {
    /**
     * The Wire service each RPC method calls; set once in the constructor and never replaced.
     */
    public final LiveService rpc;

    public LiveRpcService(LiveService rpc) {
        this.rpc = rpc;
    }

    /**
     * Wraps gameId and the ZentaRiaScene in a ZentaRiaRequest sent through fetchBanner;
     * SessionCall turns the first LiveGiftRule reply into a Success. The parameter named
     * animEndCallback is passed through unchanged as the request's second field.
     */
    @Override // app.live.rpc.AfterCallAction
    public final Object requestGiftRule(String gameId, ZentaRiaScene animEndCallback, kotlin.coroutines.Continuation<? super Result2<LiveGiftRule>> continuation) {
        // The argument tail shared by every RPC here: the user-action reason code, two null
        // arguments, CallOptions.MIDDLE and a string from StringDecoder.
        Flow<WireResponse<LiveGiftRule>> flow = this.rpc.fetchBanner(new ZentaRiaRequest(gameId, animEndCallback, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // The wrapper is built with a null continuation; withContext starts it as a block, and
        // invoke then creates the working copy bound to a real continuation. The unconfined
        // dispatcher runs it on the caller's thread until it first suspends.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new SessionCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object checkLiveInfo(String str, kotlin.coroutines.Continuation<? super Result2<EmptyMessage3>> continuation) {
        // The live id string goes into a LiveId message; InfoCall turns the first EmptyMessage3
        // reply into a Success.
        Flow<WireResponse<EmptyMessage3>> flow = this.rpc.fetchFeed(new LiveId(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new InfoCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object dispatch_by_action(LiveGiftActions liveGiftActions, kotlin.coroutines.Continuation<? super Result2<GiftList>> continuation) {
        // liveGiftActions is sent as it is, with no wrapping request; the reply type is GiftList.
        Flow<WireResponse<GiftList>> flow = this.rpc.fetchSeats(liveGiftActions, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new GiftActionsCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object checkToolboxSwitch(LiveToolboxSwitch liveToolboxSwitch, kotlin.coroutines.Continuation<? super Result2<SuperWinEmpty>> continuation) {
        // The LiveToolboxSwitch argument is sent directly, and the SuperWinEmpty reply is handled
        // by ToolboxSwitchCall.
        Flow<WireResponse<SuperWinEmpty>> flow = this.rpc.fetchGiftList(liveToolboxSwitch, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new ToolboxSwitchCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object checkIsInBlacklist(String str, kotlin.coroutines.Continuation<? super Result2<Unit>> continuation) {
        // The wire reply is EmptyMessage2 while the result is Result2<FA>, because
        // BlacklistCheckCall drops the payload.
        Flow<WireResponse<EmptyMessage2>> flow = this.rpc.fetchPanel(new LiveIdMessage(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new BlacklistCheckCall(flow, null), continuation);
    }

    /**
     * Takes no input: the PageScene always carries 1 and the lobby scene, so repeated calls send
     * identical requests. The continuation is raw, so this signature does not fix the result type.
     */
    @Override // app.live.rpc.AfterCallAction
    public final Object fetchLobbyRoomPage(kotlin.coroutines.Continuation continuation) {
        Flow<WireResponse<RoomPage>> flow = this.rpc.fetchMoments(new PageScene(1, GameLiveScene.GAME_LIVE_SCENE_LOBBY, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new AuditScene(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object sendLiveGift(String str, long j, kotlin.coroutines.Continuation<? super Result2<EmptyMessage>> continuation) {
        // LiveGiftRequest takes the long first, then the string; for example, sendLiveGift("abc",
        // 5) builds LiveGiftRequest(5, "abc", EMPTY).
        Flow<WireResponse<EmptyMessage>> flow = this.rpc.fetchNotices(new LiveGiftRequest(j, str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new LiveGiftCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object sendLiveIdRequest(String str, kotlin.coroutines.Continuation<? super Result2<EmptyReply>> continuation) {
        // Sends str in a LiveIdRequest through fetchMicQueue and expects an EmptyReply, unwrapped
        // by LiveIdCall.
        Flow<WireResponse<EmptyReply>> flow = this.rpc.fetchMicQueue(new LiveIdRequest(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new LiveIdCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object requestSidebar(int i, String str, kotlin.coroutines.Continuation continuation) {
        // fromValue yields null for a number with no matching constant, and the next statement
        // replaces that null, so an unmatched int still produces a request with a use type set.
        LiveSidebarUseType useType = LiveSidebarUseType.fromValue(i);
        // Unknown values fall back to the "none" use type
        LiveSidebarUseType sidebarUseType = useType == null ? LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE : useType;
        // str is the first request field and the resolved use type the second; the LiveRoomRewards
        // reply is passed to FirstItemMapper.
        Flow<WireResponse<LiveRoomRewards>> flow = this.rpc.fetchSettings(new LiveSidebarRequest(str, sidebarUseType, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new FirstItemMapper(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object enterCheck(String str, RoomType roomType, kotlin.coroutines.Continuation<? super Result2<LiveStatus>> continuation) {
        // roomType is passed unchanged into RoomTarget after the id; EnterCheckCall returns the
        // LiveStatus payload.
        Flow<WireResponse<LiveStatus>> flow = this.rpc.fetchTasks(new RoomTarget(str, roomType, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new EnterCheckCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object fetchStreamStatus(String str, kotlin.coroutines.Continuation<? super Result2<ToolboxSwitchList>> continuation) {
        // The reply type here is ToolboxSwitchList; StreamStatusCall wraps it without change.
        Flow<WireResponse<ToolboxSwitchList>> flow = this.rpc.fetchRanking(new LiveRequest(str, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new StreamStatusCall(flow, null), continuation);
    }

    @Override // app.live.rpc.AfterCallAction
    public final Object enterLiveWithTicket(String str, EnterTicketScene liveScene, kotlin.coroutines.Continuation<? super Result2<TicketStatus>> continuation) {
        // liveScene becomes the second field of EnterTicketInfoRequest; the TicketStatus reply
        // goes to CacheManager through the same withContext pattern.
        Flow<WireResponse<TicketStatus>> flow = this.rpc.fetchRoomInfo(new EnterTicketInfoRequest(str, liveScene, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new CacheManager(flow, null), continuation);
    }

    /**
     * The sidebar's claim for a live id (LoadAnchorCoroutine). The Wire service has no call for it, so
     * it goes through LiveApiService.fetchAnchor and resumes with the same Result2 as the calls above.
     */
    public final Object fetchAnchor(String str, kotlin.coroutines.Continuation<? super Result2<responses.AnchorResponse>> continuation) {
        // Unlike the other methods, this one neither touches rpc nor switches dispatcher;
        // AnchorCalls.claimAnchor receives the id and the continuation directly.
        return AnchorCalls.claimAnchor(str, continuation);
    }
}
