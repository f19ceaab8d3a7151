/*
 * Stand-in for Samsung's install-referrer SDK (com.samsung.android.sdk.sinstallreferrer), which no
 * registry serves: the referrer client with the members this tree calls. There is no Samsung store
 * service here, so a connection attempt reports SERVICE_UNAVAILABLE to its listener at once.
 */
package com.samsung.android.sdk.sinstallreferrer.api;

import android.content.Context;

public class InstallReferrerClient {

    /** Response codes of a connection attempt. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Tries to bind the store's referrer service; here the service is never there. */
    public void startConnection(InstallReferrerStateListener listener) {
        if (listener != null) {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }
    }

    /** Nothing is bound, so there is nothing to release. */
    public void endConnection() {
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException();
            }
            return new InstallReferrerClient();
        }
    }
}
