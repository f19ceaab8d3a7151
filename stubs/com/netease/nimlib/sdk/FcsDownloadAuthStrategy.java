/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import android.util.Pair;

import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;

/**
 * How the app authorises downloads through the SDK's file service (SdkContext.getDownloadAuthStrategy, read by
 * HighAvailableFcsManager): the auth type, the referer/user-agent pair and the custom token for a referer.
 */
public interface FcsDownloadAuthStrategy {
    HAvailableDownloadAuthType getDownloadAuthType();

    Pair<String, String> getAuthRefer();

    String getCustomAuthToken(String authRefer);
}
