/*
 * Declares the operations for controlling one call, from state queries to accept, show and
 * hang-up. It also nests a helper that fills a default and then hangs up.
 */
package app.callcontrol;

import StringDecoder.StringDecoder;

public interface CallControl {

    boolean isMuted();

    CallTag getUser();

    boolean isConnected();

    int getState();

    int getDuration();

    boolean isIncoming();

    void accept();

    boolean isActive();

    void show();

    void hangUp();

    public static final class CallControlDefaults {
        // Fills in the default message argument, then delegates to hangUp().
        public static void dismissWithDefaults(CallControl control, Boolean bool, String str, int i) {
            // Bit 2 of i selects the default for str.
            if ((i & 2) != 0) {
                str = StringDecoder.decode("");
            }
            control.hangUp();
        }
    }
}
