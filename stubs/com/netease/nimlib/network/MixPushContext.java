/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.info.NetworkStateInfo;

/** Current network state for log lines. */
public final class MixPushContext {
    private static final MixPushContext INSTANCE = new MixPushContext();

    public static MixPushContext getInstance() {
        return INSTANCE;
    }

    private MixPushContext() {
    }

    /**
     * The current network: type 10 for Wi-Fi, 3 for mobile data, 0 when unknown; null without a context.
     */
    public NetworkStateInfo getNetworkStateInfo() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null || cm.getActiveNetwork() == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        int type = 0;
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = 10;
        } else if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = 3;
        }
        return new NetworkStateInfo(type, caps != null, null, System.currentTimeMillis(), null);
    }
}
