/*
 * Click listener that chooses one of three actions by kind. Kind 0 dismisses a dialog and passes
 * it to a callback. Kind 1 builds and shows a PermissionStatusPanel, which its
 * DialogButtonController keeps. Any other kind forwards a user's uid to a FansRankHeaderView
 * callback. Because the controller holds the latest panel, a tap while that panel is showing does
 * nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import log.api.Analytics;
import kotlin.jvm.functions.Function1;
import common.CenterDialogFactory;
import app.core4.UserAuth;
import app.analytics4.EventBuilder;
import app.live.model2.UserDetail;
import app.ui11.ClickHandler;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.view.FansRankHeaderView;
import com.prirerex.lib.images.LayoutInflaterProvider;

public final class RankTabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final Object payload;

    /**
     * The first object becomes payload and the second becomes extra. For kind 0 these are the
     * dialog and the callback, for kind 1 the controller and a Context, and for other kinds the
     * UserDetail and the header view.
     */
    public RankTabClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                RtlDialog rtlDialog = (RtlDialog) obj2;
                Function1 callback = (Function1) obj;
                // Dismissal happens before the callback, so the callback receives a dialog that is
                // already dismissed.
                rtlDialog.dismiss();
                callback.invoke(rtlDialog);
                return;

            case 1:
                DialogButtonController dialogButtonController = (DialogButtonController) obj2;
                Context activity = (Context) obj;
                // The event is dispatched on every kind 1 tap, even when a showing panel then
                // makes the tap do nothing.
                Analytics.EventDispatcher.dispatch(new EventBuilder(StringDecoder.decode("ponlsncs_kt_nl_coielaimrurci")), false, 3);
                // Do nothing while a previously created panel is still on screen.
                PermissionStatusPanel existingPanel = dialogButtonController.callback;
                if (existingPanel != null) {
                    Dialog dialog = existingPanel.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                }
                // The new panel replaces the controller's reference before it is shown, so a later
                // tap checks this panel.
                PermissionStatusPanel panel = new PermissionStatusPanel();
                dialogButtonController.callback = panel;
                Dialog dialog = panel.dialog;
                if (dialog == null || !dialog.isShowing()) {
                    // The layout is inflated without a parent, and each child view is stored on
                    // the panel before the dialog is created around the root.
                    View inflate = LayoutInflaterProvider.from(activity).inflate(R.layout.mhp, null, false);
                    panel.rootView = inflate;
                    panel.titleText = (TextView) inflate.findViewById(R.id.hkw);
                    panel.lockTitleText = (TextView) inflate.findViewById(R.id.hp3);
                    panel.lockContentText = (TextView) inflate.findViewById(R.id.hp4);
                    panel.lockIcon = (ImageView) inflate.findViewById(R.id.o32);
                    panel.backgroundTitleText = (TextView) inflate.findViewById(R.id.h6h);
                    panel.backgroundContentText = (TextView) inflate.findViewById(R.id.h6b);
                    panel.backgroundIcon = (ImageView) inflate.findViewById(R.id.o5i);
                    panel.windowTitleText = (TextView) inflate.findViewById(R.id.hqy);
                    panel.windowContentText = (TextView) inflate.findViewById(R.id.hq0);
                    panel.windowIcon = (ImageView) inflate.findViewById(R.id.oh8);
                    panel.descriptionText = (TextView) inflate.findViewById(R.id.hxf);
                    panel.closeIcon = (ImageView) inflate.findViewById(R.id.o1c);
                    // The dialog is created here but shown only at the end, after its cancel
                    // rules, listeners and content are set.
                    panel.dialog = CenterDialogFactory.showCenterDialog(activity, inflate, false, false, false, false, false, false, 0.0f, 508);
                    // With a valid session the panel cannot be dismissed by the user.
                    if (UserAuth.hasValidSession()) {
                        Dialog dialog2 = panel.dialog;
                        if (dialog2 != null) {
                            dialog2.setCanceledOnTouchOutside(false);
                        }
                        Dialog dialog3 = panel.dialog;
                        if (dialog3 != null) {
                            dialog3.setCancelable(false);
                        }
                        ImageView closeIcon = panel.closeIcon;
                        if (closeIcon != null) {
                            // 8 is View.GONE, so the close icon takes no space.
                            closeIcon.setVisibility(8);
                        }
                    } else {
                        Dialog dialog4 = panel.dialog;
                        if (dialog4 != null) {
                            // Without a valid session the panel closes on an outside touch, the
                            // back key or the close icon. The icon is made visible with 0, which
                            // is View.VISIBLE.
                            dialog4.setCanceledOnTouchOutside(true);
                        }
                        Dialog dialog5 = panel.dialog;
                        if (dialog5 != null) {
                            dialog5.setCancelable(true);
                        }
                        ImageView closeIcon = panel.closeIcon;
                        if (closeIcon != null) {
                            closeIcon.setVisibility(0);
                        }
                        View closeView = panel.closeIcon;
                        if (closeView != null) {
                            // This listener locks the icon for 600 ms and dismisses the panel's
                            // dialog.
                            closeView.setOnClickListener(new DismissOnClickListener(closeIcon, panel.dialog));
                        }
                    }
                    View descriptionView = panel.descriptionText;
                    if (descriptionView != null) {
                        descriptionView.setOnClickListener(new ClickHandler(activity, 4));
                    }
                    Dialog dialog6 = panel.dialog;
                    if (dialog6 != null) {
                        // The dismiss listener is set before show, so every way of closing,
                        // including the close icon and outside touches, reaches it.
                        dialog6.setOnDismissListener(new DismissCleanupListener(panel, 0));
                    }
                    // refresh is called only after all views are bound and before the dialog is
                    // shown.
                    panel.refresh();
                    RtlDialog dialog7 = panel.dialog;
                    if (dialog7 != null) {
                        dialog7.show();
                    }
                }
                return;

            default:
                UserDetail userDetail = (UserDetail) obj2;
                FansRankHeaderView fansRankHeaderView = (FansRankHeaderView) obj;
                // A null uid ends the click without calling anything, and a non-null uid is passed
                // only if the callback is set.
                String str = userDetail.getUid();
                if (str != null) {
                    Function1 uidCallback = fansRankHeaderView.headerItemClickListener;
                    if (uidCallback != null) {
                        uidCallback.invoke(str);
                    }
                    return;
                }
                return;
        }
    }
}
