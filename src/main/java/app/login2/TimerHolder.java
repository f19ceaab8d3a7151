/*
 * Holds one TimerState created when the class loads, with duration 180 and no timer or listener
 * yet.
 */
package app.login2;

import StringDecoder.StringDecoder;

public final class TimerHolder {

    public static final TimerState state;

    static {
        TimerState state1 = new TimerState();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        state1.duration = 180;
        state = state1;
    }

}
