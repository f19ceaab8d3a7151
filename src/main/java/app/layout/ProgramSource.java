/*
 * Holds shader text that is taken from a CallState's value field and fixed at construction.
 */
package app.layout;

import StringDecoder.StringDecoder;

public final class ProgramSource {
    public final String shaderText;

    public ProgramSource(CallState src) {
        StringDecoder.decode("");
        CallState.MediaKind mk = CallState.MediaKind.UNKNOWN;
        CallState.Format2   fmt = CallState.Format2.UNKNOWN;
        StringDecoder.decode("");
        // The value is stored as given; a null src throws NullPointerException.
        this.shaderText = src.value;
    }
}
