/*
 * Limits an action to one acquisition per interval, timed with the monotonic elapsedRealtime
 * clock. lastTime marks the start of the current window, and blocked records whether that window
 * has been used. evaluate and setInterval both start a new window once the interval has passed.
 * Every method is synchronized on the instance, so checking and marking the gate happen together.
 */
package app.throttle;

import android.os.SystemClock;

public final class IntervalGate {
    public long lastTime;
    public boolean blocked;
    public long intervalMillis;

    // A negative interval disables the gate; a zero interval never throttles.
    public final synchronized GateResult evaluate(boolean markAcquired) {
        if (intervalMillis < 0) {
            return new GateResult(0, false, false); 
        }
        if (isIdle()) {
            return new GateResult(0, true, true);
        }

        long now = SystemClock.elapsedRealtime();
        if (now >= lastTime + intervalMillis) {
            lastTime = now;
            blocked = false;
        }
        if (blocked) {
            long nextTime = lastTime + intervalMillis;
            // With lastTime 1000, interval 500 and now 1200, retryAfter is 300. The max keeps it
            // from going below 0.
            long retryAfter = Math.max(0, nextTime - SystemClock.elapsedRealtime());
            return new GateResult(retryAfter, false, true);
        } else {
            // With markAcquired false the caller only checks the gate and does not use up the
            // window.
            if (markAcquired) blocked = true;
            return new GateResult(0, true, true);
        }
    }

    public final synchronized void setInterval(long intervalMs) {
        intervalMillis = intervalMs;
        long now = SystemClock.elapsedRealtime();
        // A new interval counts from the old lastTime, so the window resets immediately if it has
        // already elapsed.
        if (now >= lastTime + intervalMillis) {
            lastTime = now;
            blocked = false;
        }
    }

    public final synchronized GateResult tryAcquire() {
        return evaluate(true);
    }

    public final synchronized boolean isIdle() {
        return intervalMillis == 0;
    }
}
