package app.call.events;

import J4B.wN_2;

import JBq.FA;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler;

public class CallEventHandler extends AgoraOtherEventHandler {
    /**
     * Every callback starts null, so each must be checked before it is invoked.
     */
    public J4B.L<FA> onUserJoined = null;
    public J4B.L<FA> onUserOffline = null;
    public wN_2<? super Integer, FA> onRemoteVideoStateChanged = null;
    public wN_2<? super Integer, FA> onNetworkQualityChanged = null;
    public J4B.L<FA> onConnectionLost = null;
    public J4B.L<FA> onMuteChanged = null;
    public J4B.L<FA> onCallConnected = null;
    public J4B.L<FA> onCallStarted = null;
    public J4B.L<FA> onCallEnded = null;
    public wN_2<? super Integer, FA> onAudioRouteChanged = null;

    public CallEventHandler(String currentUserId, CallExtraInfo extraInfo) {
        super(currentUserId, extraInfo);
    }
}
