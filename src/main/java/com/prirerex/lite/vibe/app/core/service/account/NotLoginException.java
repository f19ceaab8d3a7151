/*
 * Checked exception with a fixed decoded message, used to signal that no user is logged in.
 */
package com.prirerex.lite.vibe.app.core.service.account;

import StringDecoder.StringDecoder;

public final class NotLoginException extends Exception {
    public NotLoginException() {
        super(StringDecoder.decode("Gnnu. wllit ooihtietg ssnioso eg "));
    }
}
