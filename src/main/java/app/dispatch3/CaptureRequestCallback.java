/*
 * Bridges capture-request outcomes to a future completer: completion succeeds with no value,
 * failure fails it with RequestFailedException, and cancellation fails it with an AppContext
 * exception.
 */
package app.dispatch3;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.support.CaptureFailure;
import app.support.CaptureStageCallback;

public final class CaptureRequestCallback extends CaptureStageCallback {

    public final CallbackToFutureAdapter.Completer completer;

    public CaptureRequestCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onCompleted(CameraCaptureResult result) {
        // Success carries no payload; the future only signals that the request finished.
        completer.set(null);
    }

    @Override
    public final void onFailed(CaptureFailure failure) {
        // The message carries the failure reason, e.g. reason 3 gives "Capture request failed with
        // reason 3".
        StringBuilder reasonId = new StringBuilder();
        reasonId.append("Capture request failed with reason ");
        reasonId.append(failure.reason);
        completer.setException(new StillCapture.RequestFailedException(reasonId.toString()));
    }

    @Override
    public final void onCancelled() {
        completer.setException(new AppContext("Capture request is cancelled because camera is closed"));
    }
}
