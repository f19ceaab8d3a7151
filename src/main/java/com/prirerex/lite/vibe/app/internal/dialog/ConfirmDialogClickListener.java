/*
 * Handles the confirm tap of a dialog by reporting a click event and dismissing the dialog. If the
 * tips preference is not yet set, it then requests a permission with a rationale string; otherwise
 * it opens the app settings through PermissionDialogUtils. The clicked view is unclickable until a
 * ReenableClickRunnable posted 600 ms later restores it.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.message2.AnalyticsTracker;
import app.permission.PermissionUtils;
import app.prefs3.AppPrefs;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final View clickedView;
    public final RtlDialog dialog;
    public final String target;
    public final Activity activity;
    public final View contextView;
    public final int requestCode;

    public ConfirmDialogClickListener(View view, RtlDialog rtlDialog, String str, FragmentActivity fragmentActivity, View anchorView) {
        this.clickedView = view;
        this.dialog = rtlDialog;
        this.target = str;
        this.activity = fragmentActivity;
        this.contextView = anchorView;
        // This fixed request code goes with the permission request, so the activity's permission
        // result can be matched to this prompt.
        this.requestCode = 1365;
    }

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        // Blocks repeated taps until the delayed runnable re-enables the view.
        clicked.setClickable(false);
        AnalyticsTracker.report(StringDecoder.decode("ccikl"));
        this.dialog.dismiss();
        boolean tipsShown = AppPrefs.isTipsShown();
        Activity activity = this.activity;
        String targetName;
        // The request path needs both the tips flag unset and a non-null target, because the
        // target is passed to trackEvent. If either condition fails, the code falls through to the
        // settings screen.
        if (!tipsShown && (targetName = this.target) != null) {
            AnalyticsTracker.trackEvent(targetName, StringDecoder.decode("shwo"));
            String rationale = this.contextView.getContext().getString(R.string.qwo);
            String[] permissions = {StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")};
            PermissionUtils.requestPermissions(activity, rationale, this.requestCode, permissions);
        } else {
            PermissionDialogUtils.openAppSettings(activity);
        }
        clicked.postDelayed(new ReenableClickRunnable(clicked), 600L);
    }
}
