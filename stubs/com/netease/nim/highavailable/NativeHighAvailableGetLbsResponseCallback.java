/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** The address service's answer: its code (200 or 0 when usable) and the addresses (JSON text). */
public interface NativeHighAvailableGetLbsResponseCallback {
    void onGetLbsResponse(int code, String result);
}
