package app.dispatch9;

import io.agora.rtc2.Constants;

/**
 * The local video stream's reasons (the engine's LOCAL_VIDEO_STREAM_ERROR_* values), each with the
 * {@code @MethodId} of the screen handler it goes to (AgoraVideoEventHandler's onLocalVideoStreamOk 11,
 * Failure 12, DeviceNoPermission 13, DeviceBusy 14, CaptureFailure 15, EncodeFailure 16); CallFragment's
 * onLocalVideoStateChanged looks them up.
 */
public final class LabelTable extends HandlerTable {
    public LabelTable() {
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_OK, 11, "LOCAL_VIDEO_STREAM_ERROR_OK");
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_FAILURE, 12, "LOCAL_VIDEO_STREAM_ERROR_FAILURE");
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION, 13, "LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION");
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY, 14, "LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY");
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE, 15, "LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE");
        put(Constants.LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE, 16, "LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE");
    }
}
