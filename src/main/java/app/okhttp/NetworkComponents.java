/*
 * Contract that supplies an OkHttp interceptor, DNS resolver and event listener, plus a shutdown
 * hook.
 */
package app.okhttp;

import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;

public interface NetworkComponents {
    Interceptor interceptor();

    Dns dns();

    EventListener eventListener();

    void shutdown();
}
