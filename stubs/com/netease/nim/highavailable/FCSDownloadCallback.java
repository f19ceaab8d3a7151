/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;

import java.util.HashMap;

/** Progress and outcome of one download of the native file service. */
public interface FCSDownloadCallback {
    void onDownloadResult(HAvailableFCSErrorCode errorCode, int statusCode, String localPath, HashMap<String, String> headers);

    void onDownloadProgress(long currentSize, long totalSize);

    void onDownloadSpeed(long bytes);
}
