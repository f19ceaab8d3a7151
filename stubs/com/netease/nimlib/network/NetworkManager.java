/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.network;

import com.netease.nimlib.abtest.model.ExperimentInfo;

/** Holds the HTTP experiment AbTestManager applies (null when the server sends none). */
public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private volatile ExperimentInfo experiment;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void setExperiment(ExperimentInfo experiment) {
        this.experiment = experiment;
    }
}
