package app.call.events;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler;

public class CallEventHandler extends AgoraOtherEventHandler {
    /**
     * Every callback starts null, so each must be checked before it is invoked.
     */
    public J4B.L<Unit> onUserJoined = null;
    public J4B.L<Unit> onUserOffline = null;
    public Function1<? super Integer, Unit> onRemoteVideoStateChanged = null;
    public Function1<? super Integer, Unit> onNetworkQualityChanged = null;
    public J4B.L<Unit> onConnectionLost = null;
    public J4B.L<Unit> onMuteChanged = null;
    public J4B.L<Unit> onCallConnected = null;
    public J4B.L<Unit> onCallStarted = null;
    public J4B.L<Unit> onCallEnded = null;
    public Function1<? super Integer, Unit> onAudioRouteChanged = null;

    public CallEventHandler(String currentUserId, CallExtraInfo extraInfo) {
        super(currentUserId, extraInfo);
    }
}
