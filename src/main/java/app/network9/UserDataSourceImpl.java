package app.network9;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.RPCReason;

import kotlin.coroutines.Continuation;

import app.live.model.EmptyMessage;
import app.live.model.LiveRoomInfo2;
import app.live.model.AuditScene;
import app.live.model.PlatformIdentity;
import app.live.model.PlatformType;
import app.live.model.UserActionConfigList;
import app.live.model.UserActionList;
import app.live.model.UserActionSceneList;

import app.core3.Result2;

import app.api2.CallOptions;
import okio.ByteString;


import kotlinx.coroutines.flow.Flow;

import rpc.WireResponse;

/**
 * Runs the three UserDataSource fetches against one AuditScene service. Each method builds a
 * request flow, wraps it in its own coroutine and runs that coroutine on the IO dispatcher with
 * withContext. The coroutine waits for the first response and converts it into a Result2. All
 * three calls share the appClient value fixed in the constructor.
 */
public final class UserDataSourceImpl implements UserDataSource {
    public final AuditScene service;
    public final int appClient;

    public UserDataSourceImpl(AuditScene service) {
        this.service = service;
        // Read once here, so every publish call passes the same user-action RPC reason value.
        this.appClient = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchUser(UserActionList userActionList, Continuation<? super Result2<EmptyMessage>> continuation2) {
        // Only the request flow is built here, on the caller's thread. The wait for a response
        // happens on the IO dispatcher below.
        Flow<WireResponse<EmptyMessage>> fetchUserActions = this.service.publishRequest(userActionList, this.appClient, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        FetchUserCoroutine fetchUserCoroutine = new FetchUserCoroutine(fetchUserActions, null);
        return BuildersKt.withContext(Dispatchers.getIO(), fetchUserCoroutine, continuation2);
    }

    @Override
    public final Object fetchDetail(UserActionSceneList userActionSceneList, Continuation continuationFrame) {
        Flow<WireResponse<UserActionConfigList>> fetchActionConfigs = this.service.publishMessage(userActionSceneList, this.appClient, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        FetchDetailCoroutine fetchDetailCoroutine = new FetchDetailCoroutine(fetchActionConfigs, null);
        return BuildersKt.withContext(Dispatchers.getIO(), fetchDetailCoroutine, continuationFrame);
    }

    @Override
    public final Object fetchPlatform(String str, Continuation<? super Result2<LiveRoomInfo2>> continuation2) {
        // The given string becomes the id in a PlatformIdentity. The platform type is always
        // PlatformType_EarnOnline and the bytes field is empty.
        PlatformIdentity platformIdentity = new PlatformIdentity(PlatformType.PlatformType_EarnOnline, str, ByteString.EMPTY);
        Flow<WireResponse<LiveRoomInfo2>> fetchLiveRoomInfo = this.service.publishEvent(platformIdentity, this.appClient, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        FetchPlatformCoroutine fetchPlatformCoroutine = new FetchPlatformCoroutine(fetchLiveRoomInfo, null);
        // withContext returns the finished Result2 or COROUTINE_SUSPENDED.
        return BuildersKt.withContext(Dispatchers.getIO(), fetchPlatformCoroutine, continuation2);
    }
}
