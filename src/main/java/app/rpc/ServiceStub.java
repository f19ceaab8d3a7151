/*
 * Implements ChatViewModel by turning each input into a group request, opening the matching stream
 * on the GroupService client, and awaiting the first response. That response is awaited through a
 * suspend lambda run by withContext on Dispatchers.Unconfined. Every method builds its request
 * with ByteString.EMPTY as the last argument. It then calls the stream method with the user-action
 * RPC reason, two nulls, CallOptions.MIDDLE and a decoded string. Finally it hands the returned
 * flow to a continuation class, which maps the response into a Result2. The only state is the
 * client, set once in the constructor and read by every method.
 */
package app.rpc;

import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import rpc.WireResponse;

import com.prirerex.lib.scommon.RPCReason;
import okio.ByteString;

import app.api2.CallOptions;

import app.chat.group.EmptyNotice;
import app.chat.group.EmptyRequest;
import app.chat.group.EmptyRequest2;
import app.chat.group.EmptyResponse;
import app.chat.group.EmptyResponse2;
import app.chat.group.GroupIdRequest;
import app.chat.group.GroupInfoList;
import app.chat.group.GroupInvitation;
import app.chat.group.GroupMemberList;
import app.chat.group.GroupMemberTargets;
import app.chat.group.GroupMuteRequest;
import app.chat.group.GroupRef;
import app.chat.group.GroupRef2;
import app.chat.group.GroupRejection;
import app.chat.group.GroupService;
import app.chat.group.GroupTargetUids;
import app.chat.group.InviteRequest;
import app.chat.group.JoinRequest;
import app.chat.group.JoinResponse;
import app.chat.group.ListResponse;
import app.chat.group.ScanRequest;

import app.core3.Result2;

import app.ids.ChannelIds;
import app.ids.Content;
import ids.GroupRefResult;
import app.ids.IdList;
import ids.InviteResult;
import ids.JoinResult;
import app.ids.Label;
import app.ids.MemberBatch;
import app.ids.MemberList;
import ids.MuteResult;
import app.ids.MuteState;
import app.ids.NamedId;
import app.ids.RelatedIds;
import app.ids.Stamp;
import app.ids.TargetIds;
import ids.TargetUidsResult;
import app.ids.Ticks;
import ids.TicksResult;
import app.ids.Token;

import kotlinx.coroutines.flow.Flow;

/// Sends each group request through [GroupService] and maps the first response of the returned flow.
public final class ServiceStub implements ChatViewModel {
    /**
     * All ten methods open their streams on this client, so a null client makes each of them throw
     * NullPointerException.
     */
    public final GroupService client;

    public ServiceStub(GroupService client) {
        this.client = client;
    }

    @Override
    public final Object loadItems(ChannelIds input, Continuation<? super Result2<MemberBatch>> continuation) {
        // The member ids come before the single id here, the reverse of the argument order used by
        // loadCatalog and loadSettings.
        GroupMemberTargets request = new GroupMemberTargets(input.getIds(), input.getId(), ByteString.EMPTY);
        final Flow<WireResponse<GroupMemberList>> flow = client.streamGroupMembers(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // The lambda is built with a null completion. withContext invokes it, which creates a
        // fresh copy bound to the caller's continuation, so this instance only carries the flow.
        // Unconfined runs the copy on the calling thread until its first suspension. The value
        // returned is either the mapped Result2 or COROUTINE_SUSPENDED.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new TrackListContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadUserProfile(Label header, Continuation<? super Result2<?>> _continuation) {
        GroupRejection request = new GroupRejection(header.getId(), header.getTitle(), ByteString.EMPTY);
        final Flow<WireResponse<EmptyNotice>> flow = client.streamRejection(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // Here the EmptyNotice stream is handed to AvatarTag instead of to one of the continuation
        // classes used by the other methods.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AvatarTag(flow, null), _continuation);
    }

    @Override
    public final Object loadCatalog(RelatedIds input, Continuation<? super Result2<InviteResult>> continuation) {
        InviteRequest request = new InviteRequest(input.getId(), input.getIds(), ByteString.EMPTY);
        final Flow<WireResponse<EmptyRequest>> flow = client.streamInvite(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // CatalogContinuation returns a new InviteResult once the first EmptyRequest response
        // arrives, or logError's value on failure.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new CatalogContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadSettings(TargetIds input, Continuation<? super Result2<TargetUidsResult>> continuation) {
        GroupTargetUids request = new GroupTargetUids(input.getId(), input.getIds(), ByteString.EMPTY);
        final Flow<WireResponse<EmptyResponse>> flow = client.streamTargetUids(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // SettingsContinuation answers with a new TargetUidsResult built after the first
        // EmptyResponse.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new SettingsContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadAccount(IdList input, Continuation<? super Result2<MemberList>> continuation) {
        ScanRequest request = new ScanRequest(input.getIds(), ByteString.EMPTY);
        final Flow<WireResponse<GroupInfoList>> flow = client.streamGroupInfo(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // AccountContinuation converts the GroupInfoList of the first response into a MemberList,
        // so this result carries response data.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new AccountContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadDevices(Token input, Continuation<? super Result2<GroupRefResult>> continuation) {
        GroupRef request = new GroupRef(input.token, ByteString.EMPTY);
        final Flow<WireResponse<ListResponse>> flow = client.streamGroupRef(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // DeviceContinuation maps the first ListResponse to a new GroupRefResult.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new DeviceContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadPlaylist(MuteState input, Continuation<? super Result2<MuteResult>> continuation) {
        // The request carries the room id, the mute flag and the member ids, in that order.
        GroupMuteRequest request = new GroupMuteRequest(input.getRoomId(), input.getMute(), input.getMemberIds(), ByteString.EMPTY);
        final Flow<WireResponse<EmptyRequest2>> flow = client.streamMute(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // The pairing does not follow the method names: loadPlaylist uses ProfileContinuation,
        // which yields a MuteResult.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new ProfileContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadSession(NamedId input, Continuation<? super Result2<JoinResult>> continuation) {
        JoinRequest request = new JoinRequest(input.getId(), input.getName(), ByteString.EMPTY);
        final Flow<WireResponse<JoinResponse>> flow = client.streamJoin(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // SessionContinuation yields a JoinResult that is built without reading the JoinResponse.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new SessionContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadTracks(Ticks input, Continuation<? super Result2<TicksResult>> continuation) {
        GroupRef2 request = new GroupRef2(input.ticks, ByteString.EMPTY);
        final Flow<WireResponse<EmptyResponse2>> flow = client.streamGroupRef2(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // loadTracks is served by PlaylistContinuation, which maps an EmptyResponse2 to a new
        // TicksResult.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new PlaylistContinuation(flow, null), continuation);
    }

    @Override
    public final Object loadSubscription(Content header, Continuation<? super Result2<Stamp>> continuation) {
        GroupInvitation request = new GroupInvitation(header.getLabel(), header.getIds(), ByteString.EMPTY);
        final Flow<WireResponse<GroupIdRequest>> flow = client.streamInvitation(
                request, RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // SubscriptionContinuation builds the Stamp from the group id carried by the first
        // GroupIdRequest response.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new SubscriptionContinuation(flow, null), continuation);
    }
}
