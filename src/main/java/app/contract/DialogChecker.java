package app.contract;

import android.app.Activity;

/**
 * The {@link Dialog2.Listener} a {@link DialogHolder}'s dialog reports to: either report releases the
 * holder from {@link DialogManager#current}; {@link #shouldShow} also closes the page the dialog was on.
 */
public final class DialogChecker implements Dialog2.Listener {
    public final DialogHolder holder;

    public DialogChecker(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void shouldShow(Activity activity) {
        DialogManager.release(holder);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void canShow(Activity activity) {
        DialogManager.release(holder);
    }
}
