/*
 * Adapts RTC engine callbacks to a LiveMusicPanel, does work in only three of them and leaves
 * every other callback empty. When the audio device becomes ready or the audio mixing state
 * changes, it posts a task to the panel's mainHandler, so the panel is updated on that handler's
 * thread rather than the engine's. On a successful channel join it fetches a pusher from the
 * panel, stores it back on the panel and logs it, all on the calling thread. The panel is the only
 * state held, and it is fixed at construction.
 */
package app.live.room3;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import app.core4.Logger;
import app.live.base.RoomPresenter;
import app.live.rtc.RtcEventCallback;

public final class RtcEventListener implements RtcEventCallback {
    /**
     * Never reassigned; a null panel would fail only when one of the three working callbacks first
     * runs.
     */
    public final LiveMusicPanel presenter;

    public RtcEventListener(LiveMusicPanel liveMusicPanel) {
        this.presenter = liveMusicPanel;
    }

    /**
     * Leaving the channel does not clear the pusher that was set on join.
     */
    @Override
    public final void onLeaveChannel() {
    }

    @Override // RtcEventCallback
    public final void onAudioDeviceReady() {
        // Logs before posting, so the entry appears even though the task itself runs later.
        Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("xMyoRPt-llmCsehrorcureoinosla"), StringDecoder.StringDecoder.decode("oheeaevCnLnnal"));
        RoomPresenter roomPresenter = presenter;
        // The panel is used through its RoomPresenter type because mainHandler lives there;
        // posting defers the task until the handler processes it.
        roomPresenter.mainHandler.post(new androidx.appcompat.app.AudioDeviceReadyTask(roomPresenter, 5));
    }

    @Override
    public final void onJoinChannelSuccess(String str, int i, int i2) {
        LiveMusicPanel liveMusicPanel = presenter;
        // Not posted to mainHandler, so obtainPusher and setLivePusher run on whatever thread
        // delivers this callback.
        liveMusicPanel.setLivePusher(liveMusicPanel.obtainPusher());
        // Read after the set, so the log shows the pusher just stored.
        Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("xMyoRPt-llmCsehrorcureoinosla"),
                StringDecoder.StringDecoder.decode("oaconnsuCePh =SaerlhsnJgAsicuomn") + liveMusicPanel.getLivePusher());
    }

    @Override // RtcEventCallback
    public final void onAudioMixingStateChanged(int i, int i2) {
        // The runnable receives the second callback argument first: a call with (i, i2) builds
        // StateUpdateRunnable(i2, presenter, i), so keep that order when editing either side.
        presenter.mainHandler.post(new StateUpdateRunnable(i2, presenter, i));
    }

    /**
     * From here to the end every override is empty, so these engine events are ignored and leave
     * the panel untouched.
     */
    @Override
    public final void onAudioPublishStateChanged(String str, int i, int i2, int i3) {
    }

    @Override
    public final void onAudioQualityChanged(int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfoArr, int i) {
    }

    @Override
    public final void onChannelMediaRelayStateChanged(int i, int i2) {
    }

    @Override
    public final void onClientRoleChanged(int i, int i2) {
    }

    @Override
    public final void onConnectionStateChanged(int i, int i2) {
    }

    @Override
    public final void onEngineWarning() {
    }

    @Override
    public final void onFacePositionChanged(int i, int i2, IRtcEngineEventHandler.AgoraFacePositionInfo[] agoraFacePositionInfoArr) {
    }

    @Override
    public final void onFirstFrameSent() {
    }

    @Override
    public final void onLastmileQuality(int i) {
    }

    @Override
    public final void onLocalAudioStateChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onLocalVideoStateChanged(int i, int i2) {
    }

    @Override
    public final void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats localVideoStats) {
    }

    @Override
    public final void onNetworkQualityChanged(int i, int i2) {
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
    }

    @Override
    public final void onPlayerReady() {
    }

    @Override
    public final void onRejoinStart() {
    }

    @Override
    public final void onRemoteAudioStateChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
    }

    @Override
    public final void onRemoteAudioStopped() {
    }

    @Override
    public final void onRemoteSubscribed(int i, int i2) {
    }

    @Override
    public final void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats remoteVideoStats) {
    }

    @Override
    public final void onRemoteVideoSubscribed(int i, int i2) {
    }

    @Override
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
    }

    @Override
    public final void onRtmpStreamingStatus(int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onStreamClosed() {
    }

    @Override
    public final void onStreamMessageError(String str, int i, int i2) {
    }

    @Override
    public final void onTokenPrivilegeWillExpire(int i) {
    }

    @Override
    public final void onUserJoined(int i) {
    }

    @Override
    public final void onUserMuteAudio(int i, boolean z) {
    }

    @Override
    public final void onUserMuteVideo(int i, boolean z) {
    }

    @Override
    public final void onVideoPublishStateChanged(Constants.VideoSourceType videoSourceType, String str, int i, int i2, int i3) {
    }

    @Override
    public final void onVideoStopped() {
    }

    @Override
    public final void onAudioRouteChanged(int i, int i2) {
    }

}
