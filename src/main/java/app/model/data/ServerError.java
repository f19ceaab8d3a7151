package app.model.data;

import app.ui14.IntObjectPair;

/**
 * Passes the code and payload to IntObjectPair unchanged. Neither is checked here.
 */
public final class ServerError extends IntObjectPair {
    public ServerError(int i, Object obj) {
        super(i, obj);
    }
}
