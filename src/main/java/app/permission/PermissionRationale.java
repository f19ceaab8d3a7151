package app.permission;

import android.app.Activity;

/**
 * Asks for permissions from an activity, showing the rationale dialog (default title and buttons)
 * first when the system says one is due.
 */
public final class PermissionRationale {
    private PermissionRationale() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity == null) {
            return;
        }
        PermissionUtils.executeRequest(new PermissionRequest.Builder(activity, permissions, requestCode).build());
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
