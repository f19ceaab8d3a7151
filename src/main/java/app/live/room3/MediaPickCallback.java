/*
 * Handles the image picker result for an anchor card. An empty result does nothing, and a first
 * item over 2097152 bytes (2 MB) shows a toast and stops. Otherwise the holder's progress dialog
 * is shown and an upload of that item is launched on the IO dispatcher in the holder's lifecycle
 * scope.
 */
package app.live.room3;

import android.app.Dialog;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.banner3.PartyRoomViewModel;
import app.chat.message.ContextHolder;
import app.core4.ToastHelper;
import app.live.MediaUploader;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class MediaPickCallback implements com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {

    public final AnchorCardHolder owner;

    public MediaPickCallback(AnchorCardHolder owner) {
        this.owner = owner;
    }

    public void onStart() {
    }

    @Override
    public void onResult(List result) {
        if (result.isEmpty()) {
            return;
        }
        LocalMedia media0 = (LocalMedia) result.get(0);
        // A null first item counts as 0 bytes and passes this check; the dialog is then shown but
        // no upload is launched.
        boolean tooBig = (media0 != null ? media0.getSize() : 0L) > 2097152L;
        if (tooBig) {
            kotlin.Lazy lazyHelper = ToastHelper.lazyInstance;
            ToastHelper.show(StringDecoder.StringDecoder.decode("Tea2gnhi aomtfMcli    >een"));
            return;
        }
        AnchorCardHolder holder = this.owner;
        Dialog dialog = (Dialog) holder.progressDialogLazy.getValue();
        dialog.show();

        LocalMedia media1 = (LocalMedia) result.get(0);
        if (media1 != null) {
            PartyRoomViewModel vmField = holder.currentViewModel;
            PartyRoomViewModel viewModel = vmField == null ? null : vmField;
            String category = StringDecoder.StringDecoder.decode("cevrac_hot");

            LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.lifecycleOwner);
            viewModel.getClass();
            // This callback always uploads under one fixed category, unlike the header callback,
            // which picks one by mode.
            app.core.CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    new MediaUploader(media1, category, null), 2);
        }
    }

    @Override
    public void onCancel() {
    }
}
