package picker;

import java.util.List;

/**
 * Listener of a media pick: the picked items, or a cancel. The other calls are optional steps of
 * the pick (it started; the user chose the gallery instead of the camera) that a listener may
 * follow.
 */
public interface ResultListener {

    /** The picked items (possibly empty). */
    void onResult(List<?> list);

    /** The pick was cancelled. */
    void onCancel();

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
