package picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Listener of a media pick, as the picture selector's forResult takes it: the picked items
 * (onResult, possibly empty), or a cancel (onCancel). The other calls are optional steps of the
 * pick (it started; the user chose the gallery instead of the camera) that a listener may follow.
 */
public interface ResultListener extends OnResultCallbackListener<LocalMedia> {

    /** The pick has started. */
    default void onStart() {
    }

    /** The selection screen has opened. */
    default void onSelectStart() {
    }

    /** The user chose to pick from the gallery. */
    default void onPickFromGallery() {
    }
}
