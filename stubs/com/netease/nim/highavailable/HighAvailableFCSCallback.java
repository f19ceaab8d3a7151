/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

import com.netease.nim.highavailable.enums.HAvailableFCSChannelFunID;

/** What the native file service asks of the SDK: the outcome of its start, requests over the SDK's link, and the download token. */
public interface HighAvailableFCSCallback {
    void onInitCallback(boolean success);

    void fcsChannelRequest(HAvailableFCSChannelFunID channelFunID, int commandId, long seqNum, byte[] buffer, FCSChannelResponseCallback channelResponseCallback);

    void getCustomAuthToken(String authRefer, FCSCustomAuthTokenCallback callback);
}
