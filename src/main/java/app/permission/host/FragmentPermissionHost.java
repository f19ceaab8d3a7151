package app.permission.host;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Requests permissions through a fragment, so the answer reaches the fragment; its rationale dialog
 * is a child of the fragment (the dialog takes the fragment as the host of the new request).
 */
public class FragmentPermissionHost extends PermissionHost<Fragment> {

    public FragmentPermissionHost(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Context getContext() {
        return target.getActivity();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void requestPermissions(int requestCode, String... permissions) {
        target.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return target.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    protected FragmentManager getFragmentManager() {
        return target.isAdded() ? target.getChildFragmentManager() : null;
    }
}
