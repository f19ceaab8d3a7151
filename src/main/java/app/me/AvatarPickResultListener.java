/*
 * Handles the gallery result for a ProfileFragment avatar change. Only the first picked item is
 * used, and a file that is too large is refused with a toast. Otherwise the host's progress dialog
 * is shown, the host's pending action is run and cleared, and the item goes to the upload view
 * model to be compressed and uploaded. Cancel and start events are ignored.
 */
package app.me;

import android.app.Dialog;

import com.prirerex.lite.vibe.app.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.core4.ToastHelper;
import app.util7.UiHelper;
import app.upload4.UploadViewModel;
import app.ui12.ActivityHelper;
import androidx.fragment.app.FragmentActivity;
import picker.ResultListener;
import kotlin.jvm.functions.Function0;
import StringDecoder.StringDecoder;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * 头像选择结果监听
 */
public final class AvatarPickResultListener implements ResultListener {

    public final ProfileFragment $host;

    public AvatarPickResultListener(ProfileFragment host) {
        $host = host;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        if (media == null) {
            return;
        }
        // The limit is 104857600 = 100 × 1024 × 1024. A size of exactly that passes; one more is
        // refused and nothing is uploaded.
        if (media.getSize() > 104857600) {
            Lazy toastLazy = ToastHelper.toastLazy;
            ToastHelper.show(UiHelper.getString4(R.string.q9_));
            return;
        }
        ProfileFragment host = $host;
        FragmentActivity activity = host.getActivity();
        // The dialog is only shown while the activity is attached and alive, but the upload below
        // starts either way.
        if (activity != null && !ActivityHelper.isDestroyed(activity)) {
            int initValue = ProfileFragment.initValue;
            Dialog dialog = host.getProgressDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
        // Running and then clearing the stored action means it fires at most once; a later result
        // finds null and skips it.
        Function0<Unit> onCloseCallback = host.getAction();
        if (onCloseCallback != null) {
            onCloseCallback.invoke();
        }
        host.setAction(null);
        UploadViewModel uploadViewModel = (UploadViewModel) host.getUploadViewModel();
        LocalMedia firstMedia = result.get(0);
        uploadViewModel.compressAndUpload(firstMedia, StringDecoder.decode(""));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }
}
