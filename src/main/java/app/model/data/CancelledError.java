/*
 * Error value with code 0 and a null payload; its constructor is protected.
 */
package app.model.data;

import app.ui14.IntObjectPair;

public final class CancelledError extends IntObjectPair {
    protected CancelledError() {
        super(0, null);
    }
}
