package app.permission.host;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** Requests permissions through an AppCompatActivity; its rationale dialog goes on the support fragment manager. */
public class ActivityPermissionHost2 extends ActivityPermissionHost {

    public ActivityPermissionHost2(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected FragmentManager getFragmentManager() {
        return ((AppCompatActivity) target).getSupportFragmentManager();
    }
}
