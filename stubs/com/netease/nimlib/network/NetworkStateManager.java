/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.info.NetworkStateInfo;

import java.util.ArrayList;
import java.util.List;

/** The network states an event report carries as its context: here the state at the time of asking. */
public final class NetworkStateManager {

    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    /** The current network state (empty without an SDK context). */
    public List<NetworkStateInfo> getNetworkInfos() {
        List<NetworkStateInfo> infos = new ArrayList<>();
        if (SdkContext.getContext() != null) {
            infos.add(NetworkStateInfo.capture(SdkContext.getContext(), null));
        }
        return infos;
    }
}
