/* Stand-in for the NIM high-availability native library (LBS/FCS), which no registry serves: only the members the app calls. The native part is not here, so the library never loads. */
package com.netease.nim.highavailable;

import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;

/** Progress and outcome of one upload of the native file service. */
public interface FCSUploadCallback {
    void onUploadProgress(long current, long max);

    void onUploadResult(HAvailableFCSErrorCode code, int errorCode, String resultUrl);

    void onUploadSpeed(long speed);

    void onUploadResume(long uploadedLength, long totalLength, HAvailableFCSUploadPluginTag pluginTag);
}
