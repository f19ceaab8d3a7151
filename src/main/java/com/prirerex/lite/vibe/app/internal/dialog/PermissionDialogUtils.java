/*
 * Builds the app's permission prompt and the checks around it. Each dialog method inflates the
 * same layout into a centred RtlDialog with one row per permission group, enables a row when its
 * group is already granted, and gives the confirm button a listener that carries the request
 * codes. The boolean checks ask PermissionUtils using the application instance or the given
 * activity. isSpecialMode hides the close button and makes the dialog non-cancelable. 1366 and
 * 1367 serve as the default grant and settings request codes, and openAppSettings uses 1367 when
 * none is given.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;

import app.dispatch2.AppUtils;
import kotlin.collections.ArraysKt;
import app.core4.AppResources;
import common.MemberStatus;
import app.core4.Dialogs;
import app.ui11.ClickHandler;
import app.widget.BackListener;
import app.permission.PermissionUtils;
import androidx.core.app.ActivityCompat;
import StringDecoder.StringDecoder;
import app.ui12.ViewAndNetUtil;
import app.ui14.RtlDialog;

import java.util.Arrays;
import java.util.List;

public final class PermissionDialogUtils {

    public static final void bindPermissionCheck(Activity activity, View view) {
        // The row is VISIBLE when ViewAndNetUtil.isTiramisuOrNewer is true and INVISIBLE
        // otherwise; setVisibleOrGone then applies its own rule with the same flag.
        TextView permissionView = (TextView) view.findViewById(R.id.hw2);
        boolean tiramisu = ViewAndNetUtil.isTiramisuOrNewer();
        if (tiramisu) {
            permissionView.setVisibility(View.VISIBLE);
        } else {
            permissionView.setVisibility(View.INVISIBLE);
        }

        ViewAndNetUtil.setVisibleOrGone(permissionView, tiramisu);
        // Only in that case does the row's enabled state follow whether that single permission is
        // granted; otherwise it keeps the layout's state.
        boolean tiramisuAgain = ViewAndNetUtil.isTiramisuOrNewer();
        if (tiramisuAgain) {
            String permission = StringDecoder.decode(
                    "apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs");
            permissionView.setEnabled(PermissionUtils.hasPermissions(activity, permission));
        }
    }

    /**
     * Checks against the application instance, so no activity is needed; the varargs array is
     * copied before it is passed on.
     */
    public static final boolean hasPermissions(String... permissions) {
        String tag = DatingApplication.LOG_TAG;
        DatingApplication application = DatingApplication.instance;
        return PermissionUtils.hasPermissions(application, Arrays.copyOf(permissions, permissions.length));
    }

    public static final boolean isPermissionDenied(Activity activity, String permission) {
        boolean denied;
        // True only when the permission is not granted and the system says to show a rationale,
        // which happens after an earlier refusal without "don't ask again". A request that was
        // never made, and a permanent refusal, both give false.
        if (!PermissionUtils.hasPermissions(activity, permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            denied = true;
        } else {
            denied = false;
        }

        return denied;
    }

    /**
     * Both basic permissions must be granted; the second is checked only if the first is.
     */
    public static final boolean hasBasicPermissions() {
        DatingApplication application = DatingApplication.instance;
        if (PermissionUtils.hasPermissions(application, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"))) {
            DatingApplication sameApplication = DatingApplication.instance;
            if (PermissionUtils.hasPermissions(sameApplication,
                    StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as hasBasicPermissions plus ViewAndNetUtil.hasRequiredPermissions, checked in that
     * order, stopping at the first one that fails.
     */
    public static final boolean hasAllPermissions() {
        DatingApplication application = DatingApplication.instance;
        if (PermissionUtils.hasPermissions(application, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"))) {
            DatingApplication sameApplication = DatingApplication.instance;
            if (PermissionUtils.hasPermissions(sameApplication, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                DatingApplication checkedApplication = DatingApplication.instance;
                if (ViewAndNetUtil.hasRequiredPermissions(checkedApplication)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bits of {@code mask}: 4 uses the default grant request code, 8 the default settings
     * request code, 16 drops {@code message}.
     */
    public static RtlDialog showPermissionDialog$default(Activity activity, String[] permissions, int requestCode, String message, int mask) {
        // Example: mask 12 (bits 4 and 8) with requestCode 5 gives grant code 1366 and settings
        // code 1367. Mask 0 gives 5 and 0, so without bit 8 the settings code is 0 whatever the
        // arguments. Mask 16 sets the message to null.
        int grantRequestCode = (mask & 4) != 0 ? 1366 : requestCode;
        int settingsRequestCode = (mask & 8) != 0 ? 1367 : 0;
        String rationaleMessage = (mask & 16) != 0 ? null : message;
        // The requested permissions become a list so that firePermission can test each row's
        // permissions for membership.
        List list = ArraysKt.toList(permissions);
        View view = LayoutInflaterProvider.getInflater(activity).inflate(R.layout.mfo, null);
        RtlDialog dialog = Dialogs.showCenterDialog(activity, view, false, false, false, false, false, false, 0.0F, 508);
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeButton = (ImageView) view.findViewById(R.id.o1c);
        TextView firstPermissionView = (TextView) view.findViewById(R.id.hsy);
        View hiddenView = (TextView) view.findViewById(R.id.hsz);
        TextView secondPermissionView = (TextView) view.findViewById(R.id.hsu);
        TextView extraPermissionView = (TextView) view.findViewById(R.id.hw1);
        PermissionDialogUtils.bindPermissionCheck(activity, view);
        View confirmButton = (TextView) view.findViewById(R.id.hv9);
        // The R.id.hsz row is always hidden in this variant.
        hiddenView.setVisibility(View.GONE);
        // Each row appears only if all its permissions were requested. Example: a request for just
        // the first basic permission shows the first row and hides the second and extra rows.
        firePermission(firstPermissionView, new String[]{StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")}, list);
        firePermission(secondPermissionView, new String[]{StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")}, list);
        String[] requiredPermissions = ViewAndNetUtil.getPermissions();
        firePermission(extraPermissionView, Arrays.copyOf(requiredPermissions, requiredPermissions.length), list);
        // The listener gets the caller's original array, the possibly null message, both resolved
        // codes and the dialog, so the confirm action can request permissions or open settings.
        confirmButton.setOnClickListener(new PermissionGrantClickListener(activity, permissions, rationaleMessage, view, grantRequestCode, settingsRequestCode, dialog));
        // For special mode, back presses cannot cancel and the close button is removed, so the
        // confirm button is the only way forward.
        if (isSpecialMode()) {
            dialog.setCancelable(false);
            closeButton.setVisibility(View.GONE);
        }

        // The close listener is attached even when the button is gone, which is harmless because a
        // GONE view receives no clicks.
        closeButton.setOnClickListener(new BackListener(dialog, 4));
        dialog.show();
        return dialog;
    }

    /** showPermissionDialog$default under the plain name Kotlin callers use (same arguments). */
    public static RtlDialog showPermissionDialog(Activity activity, String[] permissions, int requestCode, String message, int mask) {
        return showPermissionDialog$default(activity, permissions, requestCode, message, mask);
    }

    /** The same dialog with the mask's defaults (the call screens' name for it). */
    public static RtlDialog showPermissionDialogWithDefaults(Activity activity, String[] permissions, int requestCode, String message, int mask) {
        return showPermissionDialog$default(activity, permissions, requestCode, message, mask);
    }

    /** Runtime permissions are asked for from API 23 on; below that they are granted at install. */
    public static final boolean shouldCheck() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** A video call needs the two basic permissions (hasBasicPermissions). */
    public static final boolean hasVideoPermissions() {
        return hasBasicPermissions();
    }

    /** The check that goes with showPermissionDialog(Activity): both basic rows (the video upload screen's recording). */
    public static final boolean hasRequiredPermissions() {
        return hasBasicPermissions();
    }

    /** The dialog for a video call: the variant with both basic rows. */
    public static RtlDialog showVideoPermissionDialog(Activity activity) {
        return showPermissionDialog(activity);
    }

    /**
     * Fixed variant: both basic rows are always shown and enabled per grant, the extra and hsz
     * rows are gone, and the codes are always 1366 and 1367.
     */
    public static RtlDialog showPermissionDialog(Activity activity) {
        View view = LayoutInflaterProvider.getInflater(activity).inflate(R.layout.mfo, null);
        RtlDialog dialog = Dialogs.showCenterDialog(activity, view, false, false, false, false, false, false, 0.0F, 508);
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeButton = (ImageView) view.findViewById(R.id.o1c);
        TextView firstPermissionView = (TextView) view.findViewById(R.id.hsy);
        TextView hiddenView = (TextView) view.findViewById(R.id.hsz);
        TextView secondPermissionView = (TextView) view.findViewById(R.id.hsu);
        TextView extraPermissionView = (TextView) view.findViewById(R.id.hw1);
        PermissionDialogUtils.bindPermissionCheck(activity, view);
        TextView confirmButton = (TextView) view.findViewById(R.id.hv9);
        // Rows are enabled straight from the grant check, without firePermission, so no request
        // list decides whether they show.
        firstPermissionView.setEnabled(PermissionUtils.hasPermissions(activity, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")));
        secondPermissionView.setEnabled(PermissionUtils.hasPermissions(activity, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")));
        extraPermissionView.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        confirmButton.setOnClickListener(new PermissionRationaleClickListener(activity, view, 1366, 1367, dialog));
        if (isSpecialMode()) {
            dialog.setCancelable(false);
            closeButton.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new ClickHandler(dialog, 5));
        dialog.show();
        return dialog;
    }

    /** Shows {@code view} only if every permission is in {@code list}, and enables it when all are granted. */
    public static final void firePermission(TextView view, String[] permissions, List list) {
        // Example: permissions {A} with list [A, B] shows the row, while {A, C} hides it as soon
        // as C is found missing. An empty array skips the loop and makes the row visible.
        for (String permission : permissions) {
            if (!list.contains(permission)) {
                view.setVisibility(View.GONE);
                return;
            }
        }

        view.setVisibility(View.VISIBLE);
        DatingApplication application = DatingApplication.instance;
        // Enabled means every permission in the row is already granted.
        view.setEnabled(PermissionUtils.hasPermissions(application, Arrays.copyOf(permissions, permissions.length)));
    }

    public static final void openAppSettings(Activity activity, int requestCode) {
        try {
            // The URI built from the scheme and this app's package name makes the settings screen
            // open on this app; the result comes back under requestCode.
            Intent intent = new Intent(StringDecoder.decode("as.TATonCTIdANSrs_TeISiL_tOSPNPGI.LDgiAIdnEtE"));

            Uri uri = Uri.fromParts(StringDecoder.decode("package"), activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void openAppSettings(Activity activity) {
        // Uses the same default settings code as the mask-based dialog.
        openAppSettings(activity, 1367);
    }

    public static final RtlDialog showPermissionDialogWithMessage(final int requestCode, final Activity activity, final String message) {
        View view = LayoutInflaterProvider.getInflater(activity).inflate(R.layout.mfo, null);
        RtlDialog dialog = Dialogs.showCenterDialog(activity, view, false, false, false, false, false, false, 0.0F, 508);
        dialog.setCanceledOnTouchOutside(false);
        ImageView closeButton = (ImageView) view.findViewById(R.id.o1c);
        TextView firstPermissionView = (TextView) view.findViewById(R.id.hsy);
        TextView hiddenView = (TextView) view.findViewById(R.id.hsz);
        TextView secondPermissionView = (TextView) view.findViewById(R.id.hsu);
        TextView extraPermissionView = (TextView) view.findViewById(R.id.hw1);
        PermissionDialogUtils.bindPermissionCheck(activity, view);
        TextView confirmButton = (TextView) view.findViewById(R.id.hv9);
        // Non-gold members get a different title, description and confirm text; gold members keep
        // the texts from the layout.
        if (!MemberStatus.isGold()) {
            TextView titleView = (TextView) view.findViewById(R.id.hkw);
            titleView.setText(AppResources.getString(R.string.jg7));
            TextView descriptionView = (TextView) view.findViewById(R.id.haw);
            descriptionView.setText(AppResources.getString(R.string.qdt));
            confirmButton.setText(AppResources.getString(R.string.q5_));
        }

        firstPermissionView.setEnabled(PermissionUtils.hasPermissions(activity, StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")));
        hiddenView.setVisibility(View.GONE);
        secondPermissionView.setEnabled(PermissionUtils.hasPermissions(activity, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")));
        // The extra row is enabled when ViewAndNetUtil.hasRequiredPermissions holds, and it is
        // hidden altogether when isTiramisuOrNewer is true.
        boolean granted = ViewAndNetUtil.hasRequiredPermissions(activity);
        extraPermissionView.setEnabled(granted);
        if (ViewAndNetUtil.isTiramisuOrNewer()) {
            extraPermissionView.setVisibility(View.GONE);
        }

        // Unlike the other variants, the listener gets the caller's request code and message
        // rather than fixed codes.
        confirmButton.setOnClickListener(new PermissionRequestClickListener(activity, message, view, requestCode, dialog));
        if (isSpecialMode()) {
            dialog.setCancelable(false);
            closeButton.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new BackListener(dialog, 3));
        dialog.show();
        return dialog;
    }

    public static final boolean isSdkAtLeastS() {
        boolean atLeastS;
        // API level 31 is Android 12 (S).
        if (Build.VERSION.SDK_INT >= 31) {
            atLeastS = true;
        } else {
            atLeastS = false;
        }

        return atLeastS;
    }

    public static final boolean isSpecialMode() {
        boolean special;
        // True when either check holds, that is, an interviewee user or an interview type.
        if (!AppUtils.isCurrentUserInterviewee() && !AppUtils.isInterviewType()) {
            special = false;
        } else {
            special = true;
        }

        return special;
    }
}
