/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

import android.util.Pair;

import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

/**
 * Set by an app that fetches its vendor push token itself: asked for the token of a push type, it
 * answers the type and token it has (or null).
 */
public interface IManualProvidePushTokenCallback {
    Pair<MixPushTypeEnum, String> onToken(MixPushTypeEnum type);
}
