/*
 * Handles the gallery result for an AvatarProfileFragment. On a non-empty list it shows the
 * fragment's lazily created dialog and records an analytics event carrying the first item's text
 * form. It then launches ProfileUidFetcherHolder on the view model's scope with that item.
 * Cancelling dismisses the same dialog.
 */
package app.me;

import android.app.Dialog;

import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.user.ProfileUidFetcherHolder;
import app.upload4.UserProfileViewModel2;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import picker.ResultListener;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

/**
 * 头像上传回调
 */
public final class AvatarUploadCallback implements ResultListener {

    public final AvatarProfileFragment $fragment;

    public AvatarUploadCallback(AvatarProfileFragment fragment) {
        $fragment = fragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result.isEmpty()) {
            return;
        }

        AvatarProfileFragment fragment = $fragment;
        Dialog dialog = (Dialog) fragment.dialogLazy.getValue();
        if (dialog != null) {
            dialog.show();
        }

        EventBuilder builder = new EventBuilder(StringDecoder.decode("mvi_lakarec_cfta_rm"));
        builder.putParam(StringDecoder.decode("itlaflvoacna_r_oa"),
                result.get(0) != null ? result.get(0).toString() : StringDecoder.decode(""));
        Analytics.EventDispatcher.dispatch(builder, false, 3);

        UserProfileViewModel2 viewModel = fragment.avatarViewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        LocalMedia media = result.get(0);
        viewModel.getClass();
        // The work runs on the IO dispatcher within viewModelScope, so it stays off the main
        // thread and is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new ProfileUidFetcherHolder(viewModel, media, null), 2);
    }

    @Override
    public void onCancel() {
        // Reading the Lazy here creates the dialog if it was never shown, and then dismisses it.
        Dialog dialog = (Dialog) $fragment.dialogLazy.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
    }
}
