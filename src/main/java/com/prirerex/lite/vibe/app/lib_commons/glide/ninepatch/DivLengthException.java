/*
 * Unchecked exception holding only a message supplied by the caller.
 */
package com.prirerex.lite.vibe.app.lib_commons.glide.ninepatch;

public class DivLengthException extends RuntimeException {
    public DivLengthException(String message) {
        super(message);
    }
}
