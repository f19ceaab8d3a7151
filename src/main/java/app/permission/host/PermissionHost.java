package app.permission.host;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.permission.RationaleDialogFragment;
import app.permission.RequestArguments;

/**
 * What a permission request is made through: an activity or a fragment (the target). It asks the
 * system for permissions, tells whether a rationale should be shown first, and shows it.
 */
public abstract class PermissionHost<T> {
    public final T target;

    protected PermissionHost(T target) {
        this.target = target;
    }

    public abstract Context getContext();

    /** Asks the system for the permissions; the answer comes back to the target's result callback. */
    public abstract void requestPermissions(int requestCode, String... permissions);

    public abstract boolean shouldShowRationale(String permission);

    /**
     * Shows the rationale dialog; its positive button requests the permissions, its negative one
     * reports them denied. Without a fragment manager the permissions are requested at once.
     */
    public void showRationale(String rationale, String positiveButton, String negativeButton, int themeId,
                              int requestCode, String... permissions) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            requestPermissions(requestCode, permissions);
            return;
        }
        if (manager.isStateSaved()) {
            return;
        }
        RationaleDialogFragment dialog = new RationaleDialogFragment();
        dialog.setArguments(new RequestArguments(positiveButton, negativeButton, rationale, themeId, requestCode,
                permissions).toBundle());
        dialog.show(manager, RationaleDialogFragment.class.getName());
    }

    /** The manager the rationale dialog is added to, or null when the target has none. */
    protected abstract FragmentManager getFragmentManager();
}
