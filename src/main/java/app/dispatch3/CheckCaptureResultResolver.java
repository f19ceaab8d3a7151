/*
 * Future resolver that, once its completer is attached, registers a TimedCaptureResultChecker on
 * the monitor's shared listener list. The future then completes when a capture result passes the
 * check or the timeout elapses.
 */
package app.dispatch3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CheckCaptureResultResolver implements CallbackToFutureAdapter.Resolver {

    public final StillCapture.ResultMonitor session;

    public final StillCapture.ResultMonitor.Check listener;

    public final long startTime;

    public final long timeoutMs;

    public final Object tag;

    public CheckCaptureResultResolver(StillCapture.ResultMonitor session, StillCapture.ResultMonitor.Check listener, long startTime, long timeMs, Boolean tag){
        this.session = session;
        this.listener = listener;
        this.startTime = startTime;
        timeoutMs = timeMs;
        this.tag = tag;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // tag becomes the checker's timeout value, the result set if the deadline passes before
        // the check succeeds.
        TimedCaptureResultChecker checker = new TimedCaptureResultChecker(this.startTime, this.timeoutMs, this.listener, completer, this.tag);
        synchronized (session.listeners) {
            session.listeners.add(checker);
        }
        // The returned string serves only as a debug label for the future.
        return "checkCaptureResult";
    }
}
