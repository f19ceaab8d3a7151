/*
 * Stand-in for Huawei HMS's install-referrer API (com.huawei.hms.ads.installreferrer), which no
 * registry serves: the connection listener of the referrer client.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    /** The connection attempt ended with {@code responseCode} (see {@link InstallReferrerClient.InstallReferrerResponse}). */
    void onInstallReferrerSetupFinished(int responseCode);

    /** The connection to the referrer service was lost. */
    void onInstallReferrerServiceDisconnected();
}
