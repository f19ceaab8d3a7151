/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** The SDK's answer to a request of the native file service: which request, its code, its sequence number and the data. */
public interface FCSChannelResponseCallback {
    void fcsChannelResponse(int funId, int code, long seqNum, byte[] data);
}
