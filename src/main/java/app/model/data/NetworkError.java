/*
 * Error value pairing an int code with an object payload via IntObjectPair.
 */
package app.model.data;

import app.ui14.IntObjectPair;

public final class NetworkError extends IntObjectPair {
    public NetworkError(int i, Object obj) {
        super(i, obj);
    }
}
