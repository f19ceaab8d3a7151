/*
 * Receives the picker's result and rejects a first file that is too large. It works out a usable
 * path for that file, sends an analytics event and starts an upload check in the login view
 * model's scope on the IO dispatcher. After that it shows the activity's helper dialog unless the
 * activity is going away. Cancelling does nothing.
 */
package app.ui11;

import app.account.settings.WebLoginActivity;
import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.upload4.LoginViewModel;
import app.upload4.UploadCheckJob;
import app.util7.UiHelper;
import log.api.Analytics;

import android.app.Dialog;
import android.os.Build;

import com.prirerex.lite.vibe.app.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public final class MediaSelectionCallback implements OnResultCallbackListener<LocalMedia> {
    public final WebLoginActivity activity;

    @Override
    public final void onCancel() {
    }

    public final void cv() {
    }

    public MediaSelectionCallback(WebLoginActivity webLoginActivity) {
        this.activity = webLoginActivity;
    }

    @Override
    public final void onResult(List result) {
        Logger.log.d(StringDecoder.StringDecoder.decode("xhs-log"), result.toString());
        // An empty result returns before any dialog is shown, and so does a null first item.
        if (result.isEmpty()) {
            return;
        }

        // Only the first item is used. The size limit below is 104857600 bytes, which is 100 ×
        // 1024 × 1024, so a file of exactly that size passes.
        LocalMedia onlyMedia = (LocalMedia) result.get(0);
        if (onlyMedia == null) {
            return;
        }

        // Files larger than 100 MB are rejected.
        if (onlyMedia.getSize() > 104857600L) {
            ToastHelper.show(UiHelper.getString(R.string.q9_));
            return;
        }
        String path = WebLoginActivity.path;
        LoginViewModel value = (LoginViewModel) this.activity.viewModelLazy.getValue();

        LocalMedia media = (LocalMedia) result.get(0);

        if (media != null) {
            long fileSize = media.getSize();

            String filePath;
            // The path is chosen in this order: the cropped copy, then the compressed copy. After
            // those, API 29 and later use the Android Q path with the real path as fallback, and
            // older versions use the plain path.
            if (media.isCut()) {
                filePath = media.getCutPath();
            } else if (media.isCompressed()) {
                filePath = media.getCompressPath();
            } else if (Build.VERSION.SDK_INT >= 29) {
                filePath = media.getAndroidQToPath();
                if (filePath == null) {
                    filePath = media.getRealPath();
                }
            } else {
                filePath = media.getPath();
            }
            // With no path, no event or upload check is sent, but the dialog below is still shown.
            if (filePath != null) {
                // The one-letter type label depends on a case-sensitive match of the MIME type
                // against the string from StringDecoder.
                String type = kotlin.text.StringsKt.contains(media.getMimeType(), StringDecoder.StringDecoder.decode("igaem"), false) ? StringDecoder.StringDecoder.decode("p") : StringDecoder.StringDecoder.decode("v");

                EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("fedcaekb"));
                eventBuilder.putParam(ListHelper.reportKey(
                        "tyep", eventBuilder,
                        type,
                        "siez"),
                        String.valueOf(fileSize));
                Analytics.EventDispatcher.send(eventBuilder, false, 3);

                // The upload check runs in the view model's scope on the IO dispatcher, so it is
                // tied to the view model rather than to this callback. It receives the path, the
                // type label and the size.
                app.core.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(value), kotlinx.coroutines.Dispatchers.getIO(), null,
                        new UploadCheckJob(value, filePath, type, fileSize, null), 2);
            }
        }

        // The dialog is skipped once the activity is finishing or destroyed, so it never opens on
        // a screen that is going away.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        ((Dialog) this.activity.helperHolder.getValue()).show();
    }

}
