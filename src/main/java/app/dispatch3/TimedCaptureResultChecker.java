/*
 * Per-result listener that settles a future. Each capture result is offered to a check, and a
 * non-null answer completes the future with that answer. Otherwise an optional deadline, measured
 * on SystemClock.elapsedRealtime, completes it with a fixed timeout value.
 */
package app.dispatch3;

import android.os.SystemClock;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TimedCaptureResultChecker implements StillCapture.ResultMonitor.ResultListener {

    public final StillCapture.ResultMonitor.Check listener;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startTime;
    public final long timeoutMs;
    public final Object timeoutValue;

    public TimedCaptureResultChecker(long time, long timeoutMs, StillCapture.ResultMonitor.Check listener, CallbackToFutureAdapter.Completer completer, Object obj){
        this.listener = listener;
        this.completer = completer;
        startTime = time;
        this.timeoutMs = timeoutMs;
        timeoutValue = obj;
    }

    @Override
    public final boolean onCaptureResult(CameraCaptureResult result) {
        Object obj = listener.logPreCaptureState(result);
        if (obj != null) {
            completer.set(obj);
            return true;
        }
        // A startTime of 0 or less disables the timeout; e.g. startTime 1000, timeoutMs 500 and a
        // current time of 1600 give 600 > 500, so timeoutValue is set.
        if(startTime > 0L)
        {
            if(SystemClock.elapsedRealtime() - startTime > timeoutMs)
            {
                completer.set(timeoutValue);
                return true;
            }
        }
        // false means this result left the future unsettled.
        return false;
    }
}
