/*
 * Connects Camera2 device state callbacks to a suspended coroutine that is waiting for a camera to
 * open. onOpened stores the device on the owning CameraSessionThread and resumes the continuation
 * with it. onDisconnected and onError close the device, clear the owner's reference and resume the
 * continuation with a RuntimeException if it is still active. onError also sends an analytics
 * event with the error code, camera id and the owner's reverse flag.
 */
package app.camera;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuation;
import StringDecoder.StringDecoder;

import android.hardware.camera2.CameraDevice;

import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.core4.Logger;
import app.dispatch2.ImageCaptureUtils;

import image.glide.GlideOptionsFactory;

import log.api.Analytics;

public final class CameraStateCallback extends android.hardware.camera2.CameraDevice.StateCallback {
    /**
     * Waiter for the open result; the failure paths check isActive before resuming it.
     */
    public final CancellableContinuation<CameraDevice> continuation;
    public final CameraSessionThread owner;

    public CameraStateCallback(CameraSessionThread owner, CancellableContinuation continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        // The device is closed and the reference cleared; a pending open resumes with a failure.
        cameraDevice.close();
        owner.cameraDevice = null;
        Logger.ErrorLogger.d(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("camera ") + cameraDevice.getId() + StringDecoder.decode(" nnssddeiane tcheocbe "));
        // A continuation that has already been resumed or cancelled is not active, and resuming it
        // again would throw, so a disconnect after a successful open only cleans up.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new RuntimeException("Camera " + cameraDevice.getId() + " disconnected")));
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        EventBuilder builder = new EventBuilder(StringDecoder.decode("aeocrodir_tcn"));
        // The helper calls take the error code and the builder, and return the key under which the
        // camera id is stored below.
        String key = ListHelper.reportAndGet(i, builder, ImageCaptureUtils.putAndGetLocalized("craemrero_ar", builder, StringDecoder.decode("soinbcaut_"), "eorrr"), "cdi");
        CameraSessionThread cameraSessionThread = owner;
        builder.putParam(key, cameraSessionThread.cameraId);
        builder.putParam(StringDecoder.decode("reverse"), String.valueOf(cameraSessionThread.reverse));
        Analytics.EventDispatcher.sendEvent(builder, false, 3);
        // The device is closed and the owner's reference cleared before the failure is delivered,
        // so the resumed caller never finds a stale device.
        cameraDevice.close();
        cameraSessionThread.cameraDevice = null;
        String str;
        // Codes 1 to 5 are the platform's StateCallback error constants (camera in use, max
        // cameras in use, disabled, device error, service error); any other code gets a fallback
        // label.
        if (i == 1) {
            str = StringDecoder.decode("Cnrasueei m a");
        } else if (i == 2) {
            str = StringDecoder.decode("Mciiremsex  mu amsauna");
        } else if (i == 3) {
            str = StringDecoder.decode("Doceciyip vle");
        } else if (i == 4) {
            str = StringDecoder.decode("Feaev( dctail)");
        } else if (i == 5) {
            str = StringDecoder.decode("Feti(a)ea vrlcs");
        } else {
            str = StringDecoder.decode("Unknown");
        }
        // The message combines the camera id, the numeric code and the label chosen above.
        RuntimeException runtimeException = new RuntimeException(GlideOptionsFactory.appendPair(") ", new StringBuilder().append(StringDecoder.decode("Camera ")).append(cameraDevice.getId()).append(StringDecoder.decode(" (er:rr o")).append(i), str));
        Logger.ErrorLogger.e(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("crraro ee mra").concat(str));

        CancellableContinuation<CameraDevice> continuation2 = continuation;
        if (continuation2.isActive()) {
            continuation2.resumeWith(ResultKt.createFailure(runtimeException));
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        // The device is stored before resuming, so code that runs after the resume finds it on the
        // owner.
        owner.cameraDevice = cameraDevice;

        Logger.ErrorLogger.d(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("onpenOde"));
        continuation.resumeWith(cameraDevice);
    }
}
