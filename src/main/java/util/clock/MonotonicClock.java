/*
 * Hands out strictly increasing millisecond timestamps: the wall clock when it has moved past the
 * last value, otherwise the last value plus one, so two calls within millisecond 1000 return 1000
 * and then 1001.
 */
package util.clock;

public final class MonotonicClock {
    public static final MonotonicClock instance = new MonotonicClock();
    public static long lastTime = Long.MIN_VALUE;
    public synchronized long next() {
        long now = System.currentTimeMillis();
        if (now > lastTime) {
            lastTime = now;
        } else {
            now = ++lastTime;
        }
        return now;
    }
}
