/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.prirerex.lib.raynet.biz.crypto;

public final class InvalidPublicKeyException extends RuntimeException {
    public InvalidPublicKeyException(String message) {
        super(message);
    }
}
