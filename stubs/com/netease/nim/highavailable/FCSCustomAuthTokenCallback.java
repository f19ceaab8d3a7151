/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** Hands the native file service the app's download token (null when there is none). */
public interface FCSCustomAuthTokenCallback {
    void onToken(String token);
}
