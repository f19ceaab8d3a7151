/*
 * Holds an immutable success flag and message. The no-argument constructor sets success to false
 * and decodes an empty literal for the message.
 */
package app.job;

import StringDecoder.StringDecoder;

public final class StatusInfo2 {
    public final boolean success;
    public final String message;

    public StatusInfo2() {
        super();
        this.success = false;
        this.message = StringDecoder.decode("");
    }

    public StatusInfo2(boolean b, String s) {
        super();
        this.success = b;
        this.message = s;
    }
}
