/*
 * Turns bytes counted since the last call into a bytes-per-second rate and restarts the interval.
 */
package app.download.settings;

import android.os.SystemClock;

public final class SpeedMeter {
    public long bytesSinceLast;
    public long speed;
    public long lastTimeMillis;


    public final long computeSpeed() {

        synchronized (this) {

            long curTimeMillis = SystemClock.uptimeMillis();
            // Elapsed time is clamped to at least 1 ms to avoid dividing by zero; e.g. 500000
            // bytes over 250 ms gives 2000000.
            long delta = Math.max(1L, curTimeMillis - lastTimeMillis);
            long speed = (long) (bytesSinceLast / (float) delta * 1000);


            bytesSinceLast = 0;
            lastTimeMillis = curTimeMillis;

            return this.speed = speed;

        }

    }


}
