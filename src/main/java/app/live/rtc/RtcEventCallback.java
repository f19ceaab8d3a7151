package app.live.rtc;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Listener for RTC engine events from the Agora SDK. States, reasons, errors and qualities arrive
 * as plain int codes, and uids are ints except where a String is declared.
 */
public interface RtcEventCallback {
    void onAudioDeviceReady();

    void onAudioMixingStateChanged(int status, int error);

    void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapsed);

    void onAudioQualityChanged(int uid, int delay, int lost, int rxQuality);

    void onAudioRouteChanged(int routing, int previousRouting);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int totalVolume);

    void onChannelMediaRelayStateChanged(int state, int code);

    void onClientRoleChanged(int oldRole, int newRole);

    void onConnectionStateChanged(int state, int reason);

    void onEngineWarning();

    void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] facePositions);

    void onFirstFrameSent();

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLastmileQuality(int quality);

    void onLeaveChannel();

    void onLocalAudioStateChanged(int status, int state, int errorReason);

    void onLocalVideoStateChanged(int state, int errorReason);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onNetworkQualityChanged(int uid, int txQuality);

    void onNetworkTypeChanged(int type);

    void onPlayerReady();

    void onRejoinStart();

    void onRemoteAudioStateChanged(int uid, int state, int reason);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onRemoteAudioStopped();

    void onRemoteSubscribed(int uid, int duration);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteVideoSubscribed(int uid, int reason);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onRtmpStreamingStatus(int errorCode, int state, int reason, int reserved);

    void onStreamClosed();

    /**
     * Unlike most callbacks here, the user id arrives as a String.
     */
    void onStreamMessageError(String uid, int streamId, int errorCode);

    void onTokenPrivilegeWillExpire(int remaining);

    void onUserJoined(int uid);

    void onUserMuteAudio(int uid, boolean muted);

    void onUserMuteVideo(int uid, boolean muted);

    /**
     * The uid is a String here too, and the video source type comes as an SDK enum, not an int.
     */
    void onVideoPublishStateChanged(Constants.VideoSourceType sourceType, String uid, int oldState, int newState, int elapsed);

    void onVideoStopped();
}
