package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * The spinner shown over a screen while a request runs. It holds its screen only weakly; dismiss does nothing
 * once the screen is finishing or gone.
 */
public final class LoadingDialog {
    private final WeakReference<Activity> host;
    public final Dialog dialog;

    public LoadingDialog(Activity activity) {
        host = new WeakReference<>(activity);
        Dialog d = null;
        if (activity != null) {
            d = new Dialog(activity);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(false);
            d.setContentView(new ProgressBar(activity));
        }
        dialog = d;
    }

    /** The screen it was made for is still there and not finishing. */
    public boolean isHostAlive() {
        Activity activity = host.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing() && isHostAlive()) {
            dialog.dismiss();
        }
    }
}
