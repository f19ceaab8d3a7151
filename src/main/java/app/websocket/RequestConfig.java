/*
 * Supplies request headers as a mutable map and a readiness flag.
 */
package app.websocket;

import java.util.HashMap;

public interface RequestConfig {
    HashMap<String, String> getHeaders();

    boolean isReady();
}
