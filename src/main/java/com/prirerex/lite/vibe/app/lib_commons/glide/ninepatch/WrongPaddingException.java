/*
 * Unchecked exception holding only a message supplied by the caller.
 */
package com.prirerex.lite.vibe.app.lib_commons.glide.ninepatch;

public class WrongPaddingException extends RuntimeException {
    public WrongPaddingException(String message) {
        super(message);
    }
}
