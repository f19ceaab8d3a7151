/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.info.LinkPropertiesSnapshot;

import java.util.ArrayList;
import java.util.List;

/** The link properties an event report carries as its context: here those of the active network now. */
public final class LinkPropertiesManager {

    private static final LinkPropertiesManager INSTANCE = new LinkPropertiesManager();

    private LinkPropertiesManager() {
    }

    public static LinkPropertiesManager getInstance() {
        return INSTANCE;
    }

    /** A snapshot of the active network's link properties (empty when there is none). */
    public List<LinkPropertiesSnapshot> getLinkProperties() {
        List<LinkPropertiesSnapshot> snapshots = new ArrayList<>();
        Context context = SdkContext.getContext();
        if (context == null) {
            return snapshots;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager == null ? null : manager.getActiveNetwork();
            LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
            if (properties != null) {
                snapshots.add(new LinkPropertiesSnapshot(properties));
            }
        } catch (SecurityException e) {
            // no network-state permission: no snapshot
        }
        return snapshots;
    }
}
