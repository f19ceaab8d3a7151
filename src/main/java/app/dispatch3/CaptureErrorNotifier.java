/*
 * Defers an image-capture error report. The constructor stores a callback holder, error code,
 * message and cause. When run, on whatever thread executes it, the object wraps them in an
 * ImageCaptureException and passes that to the val$callback of the relay the holder keeps.
 */
package app.dispatch3;

import androidx.camera.core.ImageCaptureException;

import com.luck.picture.lib.camera.CustomCameraView;

public final class CaptureErrorNotifier implements Runnable {

    public final StillCapture.CallbackHolder callbackHolder;

    public final int errorCode;

    public final String message;

    public final Throwable cause;

    public CaptureErrorNotifier(StillCapture.CallbackHolder callbackHolder, int i, String msg, Throwable cause) {
        this.callbackHolder = callbackHolder;
        errorCode = i;
        message = msg;
        this.cause = cause;
    }

    @Override
    public final void run() {
        ImageCaptureException exception = new ImageCaptureException(errorCode, message, cause);
        ((CustomCameraView.eu) ((StillCapture$ErrorRelay) callbackHolder.callback).val$callback).h1(exception);
    }
}
