/*
 * Handles the picker result for the live room header and uploads the first chosen file under a
 * category picked by mode. An empty result is ignored, and a file over 2097152 bytes shows a toast
 * and stops. Otherwise the holder's loading dialog is shown and the upload is launched on the IO
 * dispatcher in the holder's lifecycle scope.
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

public final class MediaSelectCallback implements com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {

    public final LiveRoomHeaderViewHolder owner;
    /**
     * Mode 0 and mode 2 each map to their own fixed category; any other value maps to a third
     * decoded value.
     */
    public final int mode;

    public MediaSelectCallback(LiveRoomHeaderViewHolder owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void onStart() {
    }

    @Override
    public void onResult(List result) {
        if (result.isEmpty()) {
            return;
        }
        LocalMedia media0 = (LocalMedia) result.get(0);
        // Example: a 3,000,000-byte file exceeds 2097152 and is rejected before any dialog shows,
        // while a null first item counts as 0 bytes.
        if ((media0 != null ? media0.getSize() : 0L) > 2097152L) {
            kotlin.Lazy lazyHelper = ToastHelper.lazyInstance;
            ToastHelper.show(StringDecoder.StringDecoder.decode("Tea2gnhi aomtfMcli    >een"));
            return;
        }
        LiveRoomHeaderViewHolder holder = this.owner;
        Dialog dialog = (Dialog) holder.loadingDialogLazy.getValue();
        dialog.show();

        LocalMedia media1 = (LocalMedia) result.get(0);
        if (media1 != null) {
            int type = this.mode;
            String category;
            // Example: mode 2 gives the same category the anchor card callback uses, and mode 1
            // falls through to the third value.
            if (type != 0) {
                category = type != 2
                        ? StringDecoder.StringDecoder.decode("")
                        : StringDecoder.StringDecoder.decode("cevrac_hot");
            } else {
                category = StringDecoder.StringDecoder.decode("conmmocre_ov");
            }

            PartyRoomViewModel uploadVm = holder.uploadViewModel;
            PartyRoomViewModel vm = uploadVm == null ? null : uploadVm;

            // The coroutine is launched in the holder's lifecycle scope, with the upload work set
            // to run on the IO dispatcher.
            LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(holder.lifecycleOwner);
            vm.getClass();
            app.core.CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    new MediaUploader(media1, category, null), 2);
        }
    }

    @Override
    public void onCancel() {
    }
}
