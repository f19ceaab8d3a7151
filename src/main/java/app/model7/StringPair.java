/*
 * Immutable pair of strings; the one-argument constructor fills the second string with a decoded
 * constant.
 */
package app.model7;

import StringDecoder.StringDecoder;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first) {
        this(first, StringDecoder.decode(""));
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
