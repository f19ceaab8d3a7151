/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush.model;

/** A vendor push token as the push-token observers get it: its vendor type, token name and token. */
public interface MixPushToken {
    MixPushTypeEnum getPushType();

    String getTokenName();

    String getToken();
}
