package app.permission.host;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/** Requests permissions through an activity. */
public class ActivityPermissionHost extends PermissionHost<Activity> {

    public ActivityPermissionHost(Activity activity) {
        super(activity);
    }

    @Override
    public Context getContext() {
        return target;
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(target, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(target, permission);
    }

    /** A plain activity has no support fragment manager: the permissions are requested without a rationale dialog. */
    @Override
    protected FragmentManager getFragmentManager() {
        return null;
    }
}
