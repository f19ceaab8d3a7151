/*
 * Extends a connection with sending a RequestParam, reporting the outcome as a boolean.
 */
package app.websocket;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.RequestParam;

public interface RequestHandler extends Connection2 {

    boolean send(RequestParam param);
}
