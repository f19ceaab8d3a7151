package app.contract;

import android.app.Activity;

import app.update.UpdateDialog;

/**
 * A dialog the app shows through {@link DialogManager}: it is handed the {@link DialogChecker} of its
 * {@link DialogHolder} before it is shown, and tells it through {@link Listener} when its page is done.
 */
public interface Dialog2 {

    void setListener(DialogChecker checker);

    void show();

    /** What a shown dialog tells its holder when the user leaves it on {@code activity}. */
    interface Listener {
        /** The dialog is done and the page it was shown on closes. */
        void shouldShow(Activity activity);

        /** The dialog is done; the page stays. */
        void canShow(Activity activity);
    }

    /** Whether the app update is to be shown now (UpdateDialog's check). */
    static boolean canShowUpdate() {
        return UpdateDialog.UpdateLauncher.canShowUpdate();
    }
}
