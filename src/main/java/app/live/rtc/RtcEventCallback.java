/*
 * Listener contract for events from the Agora RTC engine in which every method has an empty
 * default body, so an implementer overrides only the events it cares about and all others are
 * dropped without effect. Most methods pass the engine's raw int codes and ids through unchanged,
 * leaving their meaning to the implementer; a few carry the engine's own stats or info objects.
 */
package app.live.rtc;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

public interface RtcEventCallback {
    default void onAudioDeviceReady() {
    }

    default void onAudioMixingStateChanged(int status, int error) {
    }

    default void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapsed) {
    }

    default void onAudioQualityChanged(int uid, int delay, int lost, int rxQuality) {
    }

    default void onAudioRouteChanged(int routing, int previousRouting) {
    }

    default void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int totalVolume) {
    }

    default void onChannelMediaRelayStateChanged(int state, int code) {
    }

    default void onClientRoleChanged(int oldRole, int newRole) {
    }

    default void onConnectionStateChanged(int state, int reason) {
    }

    default void onEngineWarning() {
    }

    /**
     * Face positions arrive together with the image size they were measured in, so their
     * coordinates only make sense relative to imageWidth and imageHeight.
     */
    default void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] facePositions) {
    }

    default void onFirstFrameSent() {
    }

    default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    default void onLastmileQuality(int quality) {
    }

    default void onLeaveChannel() {
    }

    default void onLocalAudioStateChanged(int status, int state, int errorReason) {
    }

    default void onLocalVideoStateChanged(int state, int errorReason) {
    }

    default void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    /**
     * Carries a uid and a single quality value; this signature has no receive-side quality.
     */
    default void onNetworkQualityChanged(int uid, int txQuality) {
    }

    default void onNetworkTypeChanged(int type) {
    }

    default void onPlayerReady() {
    }

    default void onRejoinStart() {
    }

    /** The engine's content-inspection result; ignored unless overridden. */
    default void onContentInspectResult(int result) {
    }

    default void onRemoteAudioStateChanged(int uid, int state, int reason) {
    }

    default void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    default void onRemoteAudioStopped() {
    }

    default void onRemoteSubscribed(int uid, int duration) {
    }

    default void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    default void onRemoteVideoSubscribed(int uid, int reason) {
    }

    default void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onRtmpStreamingStatus(int errorCode, int state, int reason, int reserved) {
    }

    default void onStreamClosed() {
    }

    /**
     * The uid comes as a String here, unlike the int uids of the other per-user callbacks.
     */
    default void onStreamMessageError(String uid, int streamId, int errorCode) {
    }

    default void onTokenPrivilegeWillExpire(int remaining) {
    }

    default void onUserJoined(int uid) {
    }

    default void onUserMuteAudio(int uid, boolean muted) {
    }

    default void onUserMuteVideo(int uid, boolean muted) {
    }

    /**
     * Takes a source type and a String uid, where onAudioPublishStateChanged names a channel
     * instead.
     */
    default void onVideoPublishStateChanged(Constants.VideoSourceType sourceType, String uid, int oldState, int newState, int elapsed) {
    }

    default void onVideoStopped() {
    }

    /** Rejoined the channel after a lost connection. */
    default void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** Media relay state change (state and error code), as reported by older engines. */
    default void onMediaRelayStateChanged(int state, int code) {
    }

    /** The engine lacks a device permission (camera, microphone, screen capture). */
    default void onPermissionError(int permission) {
    }

    /** A remote user's video state changed. */
    default void onRemoteVideoStateChanged(int uid, int state, int reason) {
    }

    /** The RTC engine could not be used (creation or joining failed). */
    default void onRtcFailure() {
    }
}
