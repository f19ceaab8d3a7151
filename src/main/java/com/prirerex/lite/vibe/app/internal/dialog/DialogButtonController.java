/*
 * Keeps a permission dialog's buttons and dismissibility in step with the current permission
 * state. refresh reads overlay, manufacturer, app-ops, background and session checks, shows or
 * hides the primary and secondary text views, and then calls applyDismissState, which switches the
 * close icon together with the dialog's cancel and outside-touch flags. Every view and dialog
 * field is nullable and checked before use, so refresh skips whatever has not been set yet. It
 * finishes by asking the PermissionStatusPanel callback to refresh itself.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import app.core4.OverlayPermission;
import app.core4.PermissionStatus;
import app.core4.UserAuth;
import app.device3.RomDetector;
import app.ui14.RtlDialog;

public final class DialogButtonController {
    /**
     * Read once when the controller is constructed; it selects which branch of refresh applies for
     * the controller's whole life.
     */
    public final boolean enabled = PermissionManager.isSpecialMode();
    /**
     * Panel told to refresh at the end of every refresh call; a null panel is skipped.
     */
    public PermissionStatusPanel callback;
    public ImageView closeButton;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Dialog whose cancel flags applyDismissState changes; while it is null only the views are
     * updated.
     */
    public RtlDialog dialog;
    /** The screen the dialog is shown on; cleared with the dialog when it is dismissed (DialogDismissListener). */
    public android.app.Activity currentActivity;
    public TextView primaryView;
    public TextView secondaryView;

    public final void refresh() {
        boolean needsOverlayPermission = OverlayPermission.needsOverlayPermission();
        TextView primaryView = this.primaryView;
        if (primaryView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE: the primary view shows only while overlay
            // permission is still needed.
            primaryView.setVisibility(needsOverlayPermission ? 0 : 8);
        }
        if (this.enabled) {
            if (RomDetector.isTargetManufacturer() || RomDetector.isTargetManufacturer()) {
                PermissionStatus appOpsPermission = app.core.AppUtils.checkAppOpsPermission();
                PermissionStatus permissionStatus = PermissionStatus.Ignored;
                // A status needs attention only when it equals Ignored; for example app-ops
                // Ignored with background not Ignored still enables and shows the secondary view.
                boolean appOpsIgnored = appOpsPermission == permissionStatus;
                boolean backgroundIgnored = app.game.AppUtils.checkBackgroundPermission() == permissionStatus;
                boolean anyIgnored = appOpsIgnored || backgroundIgnored;
                TextView secondaryView = this.secondaryView;
                if (secondaryView != null) {
                    secondaryView.setEnabled(anyIgnored);
                }
                secondaryView = this.secondaryView;
                if (secondaryView != null) {
                    secondaryView.setVisibility(anyIgnored ? 0 : 8);
                }
                // Dismissal is allowed only when there is no valid session and overlay permission
                // is not needed; if either condition fails, dismissal is blocked.
                if (!UserAuth.hasValidSession() && !needsOverlayPermission) {
                    applyDismissState(this.closeButton, false);
                } else {
                    applyDismissState(this.closeButton, true);
                }
            } else {
                // Other manufacturers get no secondary action, and the dialog cannot be dismissed
                // on this path.
                TextView secondaryView = this.secondaryView;
                if (secondaryView != null) {
                    secondaryView.setVisibility(8);
                }
                applyDismissState(this.closeButton, true);
            }
        } else {
            // Mode off: the secondary view is hidden and applyDismissState(false) then makes the
            // dialog dismissable, which sets outside touches to cancel it again after the false
            // set here.
            RtlDialog rtlDialog = this.dialog;
            if (rtlDialog != null) {
                rtlDialog.setCanceledOnTouchOutside(false);
            }
            TextView secondaryView = this.secondaryView;
            if (secondaryView != null) {
                secondaryView.setVisibility(8);
            }
            applyDismissState(this.closeButton, false);
        }
        // The panel refreshes after the buttons, on every path through refresh.
        PermissionStatusPanel permissionStatusPanel = this.callback;
        if (permissionStatusPanel != null) {
            permissionStatusPanel.refresh();
        }
    }

    /**
     * dismissBlocked true hides the close icon and makes the dialog neither cancelable nor
     * closable by an outside touch; false reverses all three. A null close view or dialog is
     * skipped on either path.
     */
    public final void applyDismissState(ImageView closeView, boolean dismissBlocked) {
        if (dismissBlocked) {
            if (closeView != null) {
                closeView.setVisibility(8);
            }
            RtlDialog rtlDialog = this.dialog;
            if (rtlDialog != null) {
                rtlDialog.setCanceledOnTouchOutside(false);
            }
            rtlDialog = this.dialog;
            if (rtlDialog != null) {
                rtlDialog.setCancelable(false);
                return;
            }
            return;
        }
        if (closeView != null) {
            closeView.setVisibility(0);
        }
        RtlDialog rtlDialog = this.dialog;
        if (rtlDialog != null) {
            rtlDialog.setCanceledOnTouchOutside(true);
        }
        rtlDialog = this.dialog;
        if (rtlDialog != null) {
            rtlDialog.setCancelable(true);
        }
    }

    /** {@link #primaryView} under the name the promo dialog sets it by. */
    public final TextView getPrimaryButton() {
        return this.primaryView;
    }

    public final void setPrimaryButton(TextView view) {
        this.primaryView = view;
    }

    /** {@link #secondaryView} under the name the promo dialog sets it by. */
    public final TextView getSecondaryButton() {
        return this.secondaryView;
    }

    public final void setSecondaryButton(TextView view) {
        this.secondaryView = view;
    }

    /** {@link #refresh()} under the name the promo dialog calls it by. */
    public final void updateViews() {
        refresh();
    }
}
