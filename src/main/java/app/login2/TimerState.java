/*
 * Mutable countdown state shared through TimerHolder: an optional Timer, a listener taking an
 * Integer, and a duration count.
 */
package app.login2;

import StringDecoder.StringDecoder;

import java.util.Timer;

public final class TimerState {

    public Timer timer;

    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener;

    public int duration;

    /**
     * Sets duration back to 180, then cancels and clears any timer; a cancelled Timer cannot
     * schedule again, so a later start needs a new one.
     */
    public final void reset() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        duration = 180;
        Timer current = this.timer;
        if (current != null ) {
            current.cancel();
        }
        this.timer = null;
    }
}
