/*
 * Extends AgoraOtherEventHandler with public, nullable Kotlin callback fields for call events.
 * Most of them take no argument and use Function0, while the remote-video-state, network-quality
 * and audio-route callbacks each receive an Integer.
 */
package app.call.events;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler;

public class CallEventHandler extends AgoraOtherEventHandler {
    public kotlin.jvm.functions.Function0<Unit> onUserJoined = null;
    public kotlin.jvm.functions.Function0<Unit> onUserOffline = null;
    public Function1<? super Integer, Unit> onRemoteVideoStateChanged = null;
    public Function1<? super Integer, Unit> onNetworkQualityChanged = null;
    public kotlin.jvm.functions.Function0<Unit> onConnectionLost = null;
    public kotlin.jvm.functions.Function0<Unit> onMuteChanged = null;
    public kotlin.jvm.functions.Function0<Unit> onCallConnected = null;
    public kotlin.jvm.functions.Function0<Unit> onCallStarted = null;
    public kotlin.jvm.functions.Function0<Unit> onCallEnded = null;
    public Function1<? super Integer, Unit> onAudioRouteChanged = null;
    public kotlin.jvm.functions.Function0<Unit> onVideoBanned = null;

    /**
     * Passes both arguments to the parent constructor. Every callback field stays null until a
     * caller assigns it.
     */
    public CallEventHandler(String currentUserId, CallExtraInfo extraInfo) {
        super(currentUserId, extraInfo);
    }
}
