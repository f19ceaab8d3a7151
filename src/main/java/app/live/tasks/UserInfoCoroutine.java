/*
 * Chooses between entering a live room and following the splash deeplink; RoomJumpCoroutine runs
 * it on the main dispatcher. When the captured LiveStatus reports the room as living, it builds a
 * UserInfo whose uid is the room id and asks the LiveRoomService from the service locator to start
 * the live screen from the splash activity. Otherwise it passes the jump rule's deeplink, or null,
 * to the splash navigator. It runs in one pass with no suspension.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.game.web.SplashActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.live2.LiveSession;
import app.live2.LiveStatus;
import app.live2.RoomType;

import live.audit.LiveRoomService;

import app.service.ServiceLocator;

import app.splash.SplashScreen;

import app.util7.SplashNavigator;

/**
 * Joins the room when it is live, otherwise follows the splash deeplink.
 */
public final class UserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveStatus $status;
    public final SplashActivity this$0;
    public final SplashScreen $request;
    public final String $roomId;

    public UserInfoCoroutine(LiveStatus status, SplashActivity activity, SplashScreen request, String roomId, Continuation<? super UserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$status = status;
        this.this$0 = activity;
        this.$request = request;
        this.$roomId = roomId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies all four captured values, so each new instance acts on the same status,
        // activity, request and room.
        return new UserInfoCoroutine(this.$status, this.this$0, this.$request, this.$roomId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LiveStatus status = this.$status;
        if (status.isLiving()) {
            LiveRoomService liveRoomService = (LiveRoomService) ServiceLocator.get(LiveRoomService.class);
            SplashActivity splashActivity = this.this$0;
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(this.$roomId);
            String source = StringDecoder.decode("scspeenas_lrh");
            LiveSession liveInfo = status.getLiveInfo();
            RoomType roomType;
            // With no live info or no room type, the common room type is used.
            if (liveInfo == null || (roomType = liveInfo.getRoomType()) == null) {
                roomType = RoomType.ROOM_TYPE_COMMON;
            }
            // The remaining arguments are null or 0, with 496 as the last argument to the defaults
            // helper.
            LiveRoomService.LiveRoomServiceDefaults.startLive(liveRoomService, splashActivity, userInfo, source, roomType.getValue(), null, 0, null, null, null, 496);
        } else {
            SplashNavigator navigator = SplashNavigator.INSTANCE;
            SplashScreen.JumpRule jumpRule = this.$request.getJumpRule();
            String deeplink = jumpRule != null ? jumpRule.getDeeplink() : null;
            navigator.navigate(this.this$0, deeplink);
        }

        return Unit.INSTANCE;
    }
}
