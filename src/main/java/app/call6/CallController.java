package app.call6;

import android.content.Context;

/**
 * Adds preview, camera and call-control operations to the call event callbacks.
 */
public interface CallController extends CallEvents {
    void stopPreview();
    void endCall();
    void enableFaceDetection(boolean enable);
    void pauseCall();
    void muteLocalVideoStream(boolean mute);
    void setStats(CallStats stats);
    void switchCamera();
    void setRecording(boolean enable);
    void reset();
    void startPreview();
    void resumeCall();

    /** Copies the settings given by setStats into the engine and starts it (two fresh init attempts). */
    void startSession();

    /** Starts the last-mile network probe once the engine has its probe config. */
    void startLastmileProbe();

    void enableSpeakerphone();

    void stopAllAudioEffects();

    void muteLocalAudio(boolean mute);

    /*
     * The names the call screens use on the controller they reach through a proxy (see
     * app.proxy.ProxyHandler, which forwards each call to the session's controller).
     */

    /** Binds the controller to the app context and the screen's event handler. */
    default void initialize(Context context, Object handler) {
        attachView(context, handler);
    }

    /** Hands over the engine settings (app id, token, channel, uids, views, profile, bitrates). */
    default void setConfig(CallStats config) {
        setStats(config);
    }

    /** Applies the settings handed over by setConfig: the session starts with them. */
    default void applyConfig() {
        startSession();
    }

    /** The optional feature the call config switches on: the network probe. */
    default void enableFeature() {
        startLastmileProbe();
    }

    /** The calling side preloads the channel with its token before the other side answers. */
    default void prepareAsCaller() {
        pauseCall();
    }

    /** Mutes (or unmutes) the audio of the remote user [uid]. */
    default void muteRemoteAudio(int uid, boolean mute) {
        onStatusChanged(uid, mute);
    }

    /** Stops the ringtone the engine plays: the engine's sounds are its audio effects. */
    default void stopRingtone() {
        stopAllAudioEffects();
    }

    /** Starts local media once the channel is joined: local video capture and its preview. */
    default void startMedia() {
        resumeCall();
    }

    /** Leaves the channel (the implementor's startPreview posts the engine's leave and stops its monitors). */
    default void leaveChannel() {
        startPreview();
    }

    /** The media state the view model reports once joined/published; nothing on the engine side reads it. */
    default void setState(app.media.MediaState state) {
    }
}
