package app.dispatch3;

import androidx.fragment.app.FragmentManager;
import com.facebook.login.DeviceAuthDialog;

/**
 * Kinds of [SectionComposables#run] moved unchanged here, for kinds
 * nothing in the tree constructs (SectionComposables is built with 5 by MicGameWonTipsController and 7 by
 * MediaPreviewHolder; 3 only from DispatchTaskInternals, itself out of the build): 1 walks FragmentManager's
 * shrunk pending-operation internals (wN_2, zY, jf); the default branch calls the Facebook SDK's shrunk
 * DeviceAuthDialog.DB. Neither has a public API to compile against. This file stays out of the build.
 */
final class SectionComposablesInternals {

    static void run(int kind, Object target) {
        switch (kind) {
            case 1: {
                for (FragmentManager.wN_2 pending : ((FragmentManager) target).zY) {
                    pending.jf();
                }
                break;
            }
            // Every kind above 7 expects a DeviceAuthDialog target.
            default: {
                final DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) target;
                deviceAuthDialog.DB();
                break;
            }
        }
    }
}
