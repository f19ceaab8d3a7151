/*
 * Provides request headers from the device info parameters and reports readiness once the user
 * store holds a non-empty token.
 */
package app.diagnostics;

import app.identity3.DeviceInfo2;
import app.user3.UserManager;
import app.websocket.RequestConfig;

import java.util.HashMap;

public final class SessionSource implements RequestConfig {
    @Override
    public final HashMap<String, String> getHeaders() {
        return DeviceInfo2.instance.getParams();
    }

    @Override
    public final boolean isReady() {
        if (currentToken().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads the token from the user store on every call, so readiness follows token changes with
     * no caching.
     */
    public final String currentToken() {
        UserManager.instance.getClass();
        return UserManager.store.getToken();
    }
}
