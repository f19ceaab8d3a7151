package app.debug;

import com.facebook.login.DeviceAuthDialog;

/**
 * The default branch of [ActionClickListener#onClick] moved unchanged here:
 * nothing in the tree constructs an app.debug.ActionClickListener, and the branch calls
 * the Facebook SDK's shrunk DeviceAuthDialog internals (PT, wP), which no public API offers. This
 * file stays out of the build.
 */
final class ActionClickListenerInternals {

    static void onClick(int type, Object target) {
        switch (type) {
            default: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) target;
                // The static value is read but not used.
                String staticValue = DeviceAuthDialog.PT;
                dialog.wP();
                break;
            }
        }
    }
}
