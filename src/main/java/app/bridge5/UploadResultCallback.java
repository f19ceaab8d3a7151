/*
 * Turns an upload result into an UploadStatus posted to the given live data, then tells the
 * profile dialog that the upload finished. The success flag and content attachment come from the
 * result, and the call is logged first.
 */
package app.bridge5;

import StringDecoder.StringDecoder;

import androidx.lifecycle.aeF_2;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import app.core4.Logger;
import app.selnorel.ProfileDialogFragment;
import app.selnorel.VideoUploadPresenter.UploadCallback;

public final class UploadResultCallback implements UploadCallback {

    public final aeF_2<UploadStatus> liveData;
    public final ProfileDialogFragment callback;

    public UploadResultCallback(aeF_2<UploadStatus> liveData, ProfileDialogFragment callback) {
        this.liveData = liveData;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, ContentAttach contentAttach) {
        Logger logger = Logger.Logger;
        Logger.log(StringDecoder.decode("AcSpevrimppIel"), StringDecoder.decode("oUFosi=dnilpnah") + success);
        UploadStatus status = new UploadStatus(success, StringDecoder.decode("uiedl  onopdoeadv"), contentAttach, null, 8, null);
        liveData.tc(status);
        // The dialog is notified after the status is posted, whether or not the upload succeeded.
        callback.onUploadFinished();
    }
}
