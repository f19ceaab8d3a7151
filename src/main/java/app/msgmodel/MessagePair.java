/*
 * Immutable pair of two strings. suffix is always a fixed decoded value, never taken from the
 * caller.
 */
package app.msgmodel;

import StringDecoder.StringDecoder;

public final class MessagePair {
    public final String first;
    public final String second;
    public final String suffix;

    public MessagePair(String first, String second) {
        String suffix = StringDecoder.decode("");
        this.first = first;
        this.second = second;
        this.suffix = suffix;
    }
}
