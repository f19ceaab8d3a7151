/*
 * Turns Camera2's callback-driven session setup into a coroutine result by resuming the held
 * continuation with the configured session or with a RuntimeException. On close or configure
 * failure, it clears the owner's captureSession only when that field still refers to this session,
 * so a newer session is left in place. A configure failure also sends an analytics event before
 * resuming.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch2.ImageCaptureUtils
import app.core4.Logger
import app.analytics4.EventBuilder
import log.api.Analytics
import kotlin.coroutines.Continuation

class CaptureSessionCallback(
    val device: CameraDevice,
    sink: Continuation<CameraCaptureSession>,
    val owner: CameraSessionThread
) : CameraCaptureSession.StateCallback()
{
    val continuation: Continuation<CameraCaptureSession> = sink

    override fun onClosed(session: CameraCaptureSession): Unit =
        run {
            // The identity check keeps a late close of an old session from wiping a replacement
            // already stored on the owner.
            if (session == owner.captureSession) {
                owner.captureSession = null
            }
            Logger.d(StringDecoder2.decode("xrhHCeeemap-slar"), StringDecoder2.decode("co npoetdearlCus ") + session.device.id)
        }

    override fun onConfigureFailed(session: CameraCaptureSession): Unit =
        run {
            // The event is dispatched before the owner's state is cleared and before the caller is
            // resumed.
            Analytics.EventDispatcher.dispatch(EventBuilder(StringDecoder2.decode("aeocrodir_tcn")).apply {
                putParam(ImageCaptureUtils.putAndGetLocalized("ceuaorrt_eprr", this, StringDecoder2.decode("soinbcaut_"), "cdi"), session.device.id)
                putParam(StringDecoder2.decode("reverse"), owner.reverse.toString())
            }, false, 3)
            if (session == owner.captureSession) {
                owner.captureSession = null
            }
            val error = RuntimeException(StringDecoder2.decode("camera ") + session.device.id + StringDecoder2.decode("  rasi sginieastoffcdeinnoolu"))
            Logger.e(StringDecoder2.decode("xrhHCeeemap-slar"), error.message.toString())
            // A failure result makes the suspended caller throw this exception at its resume
            // point.
            continuation.resumeWith(Result.failure(error))
        }

    override fun onConfigured(session: CameraCaptureSession): Unit =
        run {
            Logger.d(StringDecoder2.decode("xrhHCeeemap-slar"), StringDecoder2.decode("camera ") + device.id + StringDecoder2.decode(" aarp tcutstre"))
            // The session is handed to the caller only; this callback never stores it in
            // owner.captureSession.
            continuation.resumeWith(Result.success(session))
        }
}
