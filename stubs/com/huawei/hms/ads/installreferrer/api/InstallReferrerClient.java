/*
 * Stand-in for Huawei HMS's install-referrer API (com.huawei.hms.ads.installreferrer), which no
 * registry serves: the referrer client with the members this tree calls. There is no HMS Core
 * here, so a connection attempt reports SERVICE_UNAVAILABLE to its listener at once and there are
 * no details to read.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

import java.io.IOException;

public class InstallReferrerClient {

    /** Response codes of a connection attempt. */
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Tries to bind HMS Core's referrer service; here it is never there. */
    public void startConnection(InstallReferrerStateListener listener) {
        if (listener != null) {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }
    }

    /** Nothing is bound, so there is nothing to release. */
    public void endConnection() {
    }

    /** Never connected here, so there are no details to read. */
    public ReferrerDetails getInstallReferrer() throws IOException {
        throw new IOException();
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
