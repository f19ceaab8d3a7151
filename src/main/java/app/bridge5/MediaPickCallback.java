/*
 * Handles the outcome of a media pick by writing an upload status into the given live data. A
 * cancel or an empty result posts a failed UploadStatus with a message. Otherwise the first picked
 * item goes to UploadHelper with the stored scope and the same live data, which then reports that
 * upload.
 */
package app.bridge5;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import androidx.lifecycle.aeF_2;

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collection;
import java.util.List;

import app.util7.UploadHelper;
import picker.ResultListener;

public final class MediaPickCallback implements ResultListener {

    public final CoroutineScope scope;
    public final aeF_2<UploadStatus> uploadStatus;

    public MediaPickCallback(CoroutineScope scope, aeF_2 uploadStatus) {
        this.scope = scope;
        this.uploadStatus = uploadStatus;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
        UploadStatus status = new UploadStatus(false, StringDecoder.decode("uaapecloc lnd"), null, null, 12, null);
        uploadStatus.tc(status);
    }

    @Override
    public void onResult(List result) {
        if (!((Collection) result).isEmpty()) {//there is result
            // Only the first item is uploaded, and any further picks in the list are ignored.
            UploadHelper.uploadMedia((LocalMedia) result.get(0), scope, uploadStatus);
        } else {//no result
            uploadStatus.tc(new UploadStatus(false, StringDecoder.decode("uaapeldof lid"), null, null, 12, null));
        }
    }
}
