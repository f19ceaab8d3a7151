/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.timesync;

/** Holds the adopted clock sample and answers the server time from it. */
public class SyncBase {

    private ClockSample sample;

    public synchronized boolean hasSample() {
        return sample != null;
    }

    public synchronized ClockSample getSample() {
        return sample;
    }

    public synchronized void setSample(ClockSample sample) {
        this.sample = sample;
    }

    /** The server's time now by the adopted sample; the device's time while there is none. */
    public synchronized long getServerTime() {
        return sample != null ? sample.estimateServerTimeNow() : System.currentTimeMillis();
    }
}
