/*
 * Error value fixed to code 24577 with a null payload.
 */
package app.model.data;

import app.ui14.IntObjectPair;

public final class UnknownError extends IntObjectPair {
    public UnknownError() {
        super(24577, null);
    }
}
