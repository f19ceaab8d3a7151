package app.call6;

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
}
