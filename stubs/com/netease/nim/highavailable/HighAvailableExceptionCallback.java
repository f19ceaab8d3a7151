/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

/** Exception data the native library reports (JSON text). */
public interface HighAvailableExceptionCallback {
    void onExceptionDataReport(String data);
}
