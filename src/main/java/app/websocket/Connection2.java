/*
 * Declares a connection that can be closed, report an AliveStatus and expose the coroutine scope
 * its work runs in. It also declares callback types for a response outcome and for plain
 * completion.
 */
package app.websocket;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.AliveStatus;
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlinx.coroutines.CoroutineScope;

public interface Connection2 {

    void close();

    AliveStatus getAliveStatus();

    CoroutineScope getScope();

    interface ResponseCallback {
        void onResponse(ResponseInfo response);

        void onFail(int code, String reason);
    }

    interface VoidCallback {
        void onComplete();
    }
}
