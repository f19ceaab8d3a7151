/*
 * Implements RelationApi by sending each request through the BackInvokerObserver service and
 * turning the flow it returns into a Result2. Each request method builds a request message and
 * calls one service method with the user-action RPC reason and CallOptions.MIDDLE. It wraps the
 * returned flow in a suspend block that awaits its first response and runs that block with
 * withContext on the unconfined dispatcher. The blocks differ in how they map the response: they
 * keep the message, replace it with Unit or convert it. The service field is the only state.
 */
package app.locator.store;

import kotlinx.coroutines.Dispatchers;
import okio.ByteString;

import app.api2.CallOptions;
import StringDecoder.StringDecoder;
import app.core3.Result2;
import app.core3.TimeRange;
import app.gift4.ContentHolder;
import app.gift4.FetchMode;
import app.gift4.PagedResult;
import app.gift4.PagedRooms;
import app.gift4.PurchaseRecord;
import app.gift4.RoomSnapshot;
import app.gift4.GiftType;
import app.relation.BackInvokerObserver;
import app.relation.CloseFriendList;
import app.relation.IntimacyRequest;
import app.relation.IntimacyRequest2;
import app.relation.IntimacySceneInfo;
import app.relation.TargetUid;
import app.relation.TargetUidMessage;
import app.relation.TargetUidRequest;
import app.relation.TargetUidRequest2;
import app.relation.TokenRequest;
import app.relation.TokenRequest2;
import app.relation.TokenRequest3;
import app.relation.TokenRequest4;
import app.relation.UserFollowRelationResponse;
import app.relation.UserRelationInfo;
import app.relation.UserRelationStatus;
import app.relation.UserRelationType;
import app.dispatch2.AppUtils;

import com.prirerex.lib.scommon.RPCReason;
import com.prirerex.lite.vibe.app.data.model.relation.BindInfo;

public final class RelationRemoteDataSource implements RelationApi {
    /**
     * Set once in the constructor; every request method goes through it, and nothing else is kept
     * between calls.
     */
    public final BackInvokerObserver service;

    public RelationRemoteDataSource(BackInvokerObserver backInvokerObserver) {
        this.service = backInvokerObserver;
    }

    @Override // app.locator.store.RelationApi
    public final Object getRelation(long uid, kotlin.coroutines.Continuation<? super Result2<UserFollowRelationResponse>> continuation) {
        // Unconfined dispatch starts the block in the caller's thread without a hop; after the
        // first suspension it resumes in whatever thread resumes it. TagListCall passes the
        // response message through unchanged as the Result2 value.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new TagListCall(this.service.subscribeSessionInfo(new TargetUid(uid, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object bind(String token, kotlin.coroutines.Continuation<? super Result2<? extends Object>> continuation) {
        // The token goes into a TokenRequest with an empty byte string; PlainSuccessCall drops the
        // reply body, so a success carries Unit.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new PlainSuccessCall(this.service.fetchSessionInfo(new TokenRequest(token, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchRelations(TimeRange timeRange, String key, FetchMode fetchMode, kotlin.coroutines.Continuation<? super Result2<RoomSnapshot>> continuation) {
        // The time range is turned into a page by AppUtils.toPage, and the fetch mode is mapped
        // through ChatViewModel.mapFetchMode, before both go into the IntimacySceneInfo with the
        // key.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new AuditScene(this.service.fetchRelationData(new IntimacySceneInfo(AppUtils.toPage(timeRange), ChatViewModel.mapFetchMode(fetchMode), key, 8), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object getBindInfo(long uid, kotlin.coroutines.Continuation<? super Result2<BindInfo>> continuation) {
        // BindInfoCall converts the UserRelationInfo2 reply into BindInfo.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new BindInfoCall(this.service.fetchIntimacyInfo(new TargetUidRequest(uid, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object getCloseFriends(long uid, kotlin.coroutines.Continuation<? super Result2<CloseFriendList>> continuation) {
        // SettingsCall returns the reply message itself as the CloseFriendList value.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new SettingsCall(this.service.streamUserSignals(new TargetUidMessage(uid, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchPurchase(long uid, FetchMode fetchMode, kotlin.coroutines.Continuation<? super Result2<PurchaseRecord>> continuation) {
        // OptionalRelationCall yields a null PurchaseRecord, still as a success, when the reply
        // has no detail.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new OptionalRelationCall(this.service.dispatchDeviceTicket(new IntimacyRequest2(uid, ChatViewModel.mapFetchMode(fetchMode), 4), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchUserInfo(long uid, kotlin.coroutines.Continuation<? super Result2<ContentHolder>> continuation) {
        // RelationStatsCall builds a ContentHolder around a BannerInfo filled from the reply's
        // status, with defaults when the status is absent.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new RelationStatsCall(this.service.fetchReportInfo(new TargetUidRequest2(uid, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object unbind(String token, kotlin.coroutines.Continuation<? super Result2<? extends Object>> continuation) {
        // Same shape as bind but through publishIntimacyEvent with a TokenRequest4; UserInfoCall
        // also reports success with Unit.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new UserInfoCall(this.service.publishIntimacyEvent(new TokenRequest4(token, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchPage(TimeRange timeRange, kotlin.coroutines.Continuation<? super Result2<PagedResult>> continuation) {
        // Requests with UserRelationType.USER_RELATION_TYPE_NONE and the paged time range; the
        // response mapping is left to CacheManager.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new CacheManager(this.service.publishRelationList(new UserRelationInfo(UserRelationType.USER_RELATION_TYPE_NONE, AppUtils.toPage(timeRange), ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object acceptRelation(String token, kotlin.coroutines.Continuation<? super Result2<? extends Object>> continuation) {
        // acceptRelation, rejectRelation and getFollowState all end in a Unit success, through
        // ResultAckCall, StatusCall and AckCall respectively.
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new ResultAckCall(this.service.syncProfileState(new TokenRequest2(token, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object rejectRelation(String token, kotlin.coroutines.Continuation<? super Result2<? extends Object>> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new StatusCall(this.service.streamIntimacyCount(new TokenRequest3(token, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object getFollowState(long uid, kotlin.coroutines.Continuation<? super Result2<? extends Object>> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new AckCall(this.service.subscribeIntimacyTiers(new IntimacyRequest(uid, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchGifts(long uid, GiftType relationType, TimeRange timeRange, kotlin.coroutines.Continuation<? super Result2<PagedRooms>> continuation) {
        // The GiftType is mapped to a relation type by ChatViewModel.toUserRelationType;
        // ProfileCall turns the UserRelationInfoList reply into PagedRooms.
        BackInvokerObserver backInvokerObserver = this.service;
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getUnconfined(), new ProfileCall(backInvokerObserver.publishUsersChange(new UserRelationStatus(ChatViewModel.toUserRelationType(relationType), AppUtils.toPage(timeRange), uid, 8), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode("")), null), continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchById(long uid, FetchMode fetchMode, kotlin.coroutines.Continuation<? super Result2<PurchaseRecord>> continuation) {
        // Has no request of its own: it forwards every argument to fetchPurchase, so both give the
        // same result for the same uid and mode.
        return fetchPurchase(uid, fetchMode, continuation);
    }

    @Override // app.locator.store.RelationApi
    public final Object fetchPage(TimeRange timeRange, String key, FetchMode fetchMode, kotlin.coroutines.Continuation<? super Result2<RoomSnapshot>> continuation) {
        // This three-argument fetchPage forwards to fetchRelations, not to the publishRelationList
        // request made by the one-argument fetchPage above.
        return fetchRelations(timeRange, key, fetchMode, continuation);
    }
}
