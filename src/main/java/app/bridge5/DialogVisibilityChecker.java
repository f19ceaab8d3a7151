/*
 * Reports readiness by delegating to PermissionDialogUtils.isSpecialMode, adding no logic of its
 * own.
 */
package app.bridge5;

import check.Ready;

import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils;

public final class DialogVisibilityChecker implements Ready {

    @Override
    public boolean isReady() {
        return PermissionDialogUtils.isSpecialMode();
    }

}
