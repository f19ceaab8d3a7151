/*
 * Stand-in for Samsung's install-referrer SDK (com.samsung.android.sdk.sinstallreferrer), which no
 * registry serves: the connection listener, with the two callbacks of the referrer client's
 * connection. The tree's listener overrides neither, so both do nothing unless overridden.
 */
package com.samsung.android.sdk.sinstallreferrer.api;

public interface InstallReferrerStateListener {

    /** The connection attempt ended with {@code responseCode} (see {@link InstallReferrerClient.InstallReferrerResponse}). */
    default void onInstallReferrerSetupFinished(int responseCode) {
    }

    /** The connection to the store's referrer service was lost. */
    default void onInstallReferrerServiceDisconnected() {
    }
}
