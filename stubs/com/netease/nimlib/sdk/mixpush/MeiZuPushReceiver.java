/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;

/**
 * The receiver an app extends and declares to get Meizu vendor push messages through the SDK; the
 * SDK finds the declared one by this type. The app declares none.
 */
public abstract class MeiZuPushReceiver extends BroadcastReceiver {
}
