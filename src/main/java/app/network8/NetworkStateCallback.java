/*
 * A ConnectivityManager network callback that forwards network availability and loss to each
 * NetworkListener in its public list. Besides that list, it holds only the ignoreFirst flag and a
 * ConnectivityManager reference, which is exposed through getManager and setManager.
 */
package app.network8;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public ConnectivityManager connectivityManager;

    /** {@link #connectivityManager} under the name the home screen sets it by. */
    public ConnectivityManager getManager() {
        return connectivityManager;
    }

    public void setManager(ConnectivityManager manager) {
        this.connectivityManager = manager;
    }
    public final ArrayList<NetworkListener> listeners = new ArrayList<>();
    // the first callback after registering only reports the current state
    public boolean ignoreFirst = true;

    @Override
    public final void onAvailable(Network network) {
        // The flag is shared by onAvailable and onLost, so whichever event arrives first is
        // dropped and every later event of either kind is forwarded.
        if (this.ignoreFirst) {
            this.ignoreFirst = false;
            return;
        }
        // Listeners are called in list order on the thread that delivers the callback.
        for (NetworkListener listener : this.listeners) {
            listener.onAvailable();
        }
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
    }

    @Override
    public final void onLost(Network network) {
        if (this.ignoreFirst) {
            this.ignoreFirst = false;
            return;
        }
        for (NetworkListener listener : this.listeners) {
            listener.onLost();
        }
    }

    @Override
    public final void onUnavailable() {
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    }
}
