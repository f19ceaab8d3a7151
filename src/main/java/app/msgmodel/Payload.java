/*
 * Immutable text holder; the no-argument constructor supplies a fixed decoded string.
 */
package app.msgmodel;

import StringDecoder.StringDecoder;

public final class Payload {
    public final String text;

    public Payload() {
        this(StringDecoder.decode(""));
    }

    public Payload(String text) {
        this.text = text;
    }
}
