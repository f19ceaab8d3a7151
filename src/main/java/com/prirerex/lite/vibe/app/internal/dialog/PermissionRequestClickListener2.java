/*
 * Click handler that scans the dialog's permission list and, as soon as PermissionManager reports
 * one denied, requests the whole list through PermissionUtils. If none is denied, it opens app
 * settings when the tips setting is on and otherwise still requests the list. Before a request it
 * logs an event under source when one particular permission is in the list but not yet granted.
 * The dialog is dismissed after either path.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.view.View;

import com.prirerex.lite.vibe.app.R;

import analytics.EventLogger;
import kotlin.collections.ArraysKt;
import app.permission.PermissionUtils;
import settings.OthersKt;
import app.ui14.RtlDialog;
import StringDecoder.StringDecoder;

import java.util.Arrays;

public final class PermissionRequestClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;
    public final String source;
    public final View anchorView;
    public final int requestCode;
    public final int settingsRequestCode;
    public final RtlDialog dialog;

    public PermissionRequestClickListener2(Activity activity, String[] strArr, String source, View anchorView, int requestCode, int settingsRequestCode, RtlDialog rtlDialog) {
        this.activity = activity;
        this.permissions = strArr;
        this.source = source;
        this.anchorView = anchorView;
        this.requestCode = requestCode;
        this.settingsRequestCode = settingsRequestCode;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String[] strArr = this.permissions;
        // With an empty list the scan ends at once, so the outcome depends only on the tips
        // setting.
        int length = strArr.length;
        int index = 0;
        // A denied permission stops the scan and falls through to the request below; for example,
        // with the list [A, B] and only B denied, A is passed over and B leads to a request for
        // both.
        while (true) {
            Activity activity = this.activity;
            if (index < length) {
                if (!PermissionManager.isPermissionDenied(activity, strArr[index])) {
                    index++;
                    continue;
                }
            } else if (OthersKt.getShowTips()) {
                // No permission was denied: send the user to the app settings instead
                PermissionManager.openAppSettingsForResult(activity, this.settingsRequestCode);
                break;
            }
            // The event is logged only when that permission is both missing and part of this list,
            // and only if a source was given.
            if (!PermissionUtils.hasPermissions(activity, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"))
                    && ArraysKt.contains(strArr, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"))) {
                String source = this.source;
                if (source != null) {
                    EventLogger.log(source, StringDecoder.decode("shwo"));
                }
            }
            String string = this.anchorView.getContext().getString(R.string.qwo);
            // Arrays.copyOf hands over a copy, so the callee cannot alter this listener's array.
            PermissionUtils.requestPermissions(activity, string, this.requestCode, (String[]) Arrays.copyOf(strArr, strArr.length));
            break;
        }
        this.dialog.dismiss();
    }
}
