package app.selnorel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The camera permission step the live room's and the promo dialog's buttons take before they go
 * on: asks the user for the camera permission when the app does not hold it yet. Nothing in the
 * tree reads the answer, so the request code only has to be distinct.
 */
public final class StoragePermissionHelper {

    public static final int REQUEST_CAMERA = 1;

    /** Does nothing without an activity or when the permission is already granted. */
    public static void checkCameraPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }
}
