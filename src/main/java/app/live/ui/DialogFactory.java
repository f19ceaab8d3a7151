/*
 * Builds three dialogs from inflated layouts: a bottom sheet with confirm and cancel, a centered
 * info dialog with one confirm button, and a centered two-button dialog with optional texts. Each
 * method creates the dialog through the Dialogs helper, binds texts and attaches listeners that
 * run the caller's callbacks. Confirm buttons lock themselves for 600 ms around dismissing and
 * invoking. The dialog is returned to the caller.
 */
package app.live.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core4.LogModule;
import app.ui12.FeatureFlags;
import app.ui14.RtlDialog;
import app.ui5.ActionClickListener;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.MultiActionClickListener;

public final class DialogFactory {
    public static final RtlDialog createConfirmDialog(Context context, String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        View inflate = LayoutInflaterProvider.from(context).inflate(R.layout.mhr, null);
        RtlDialog showBottomDialog = app.core4.Dialogs.showBottomDialog(context, inflate, false, 28);
        // Tapping outside closes the sheet without this code running either callback.
        showBottomDialog.setCanceledOnTouchOutside(true);
        View findViewById = inflate.findViewById(R.id.tvCancel);
        TextView textView = (TextView) inflate.findViewById(R.id.tvConfirm);
        textView.setText(str);
        // Cancel runs function02 through MultiActionClickListener. Confirm gets function0 with
        // dismiss-first handling and the 600 ms lockout.
        findViewById.setOnClickListener(new MultiActionClickListener(showBottomDialog, function02));
        textView.setOnClickListener(new DismissFirstDialogClickListener(textView, showBottomDialog, function0));
        return showBottomDialog;
    }

    public static final RtlDialog createInfoDialog(Context context, String str, String str2, kotlin.jvm.functions.Function0 function0) {
        View inflate = LayoutInflaterProvider.from(context).inflate(R.layout.m9d, null);
        RtlDialog showCenterDialog = app.core4.Dialogs.showCenterDialog(context, inflate, false, false, false, false, false, false, 0.0f, 508);
        // The title view is found through DialogViews.setupAndFind, which also receives the dialog
        // and the inflated view, not through a plain findViewById.
        TextView titleView = (TextView) dialogs.DialogViews.INSTANCE.setupAndFind(showCenterDialog, false, false, inflate, R.id.hkw);
        TextView textView = (TextView) inflate.findViewById(R.id.haw);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvConfirm);
        titleView.setText(str);
        textView.setText(str2);
        // A null or empty title or message hides its view, so a message-only dialog shows no blank
        // title row.
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(titleView, !TextUtils.isEmpty(str));
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(textView, !TextUtils.isEmpty(str2));
        // Confirm invokes function0 before dismissing, the reverse of the other two dialogs.
        textView2.setOnClickListener(new InvokeFirstClickListener(textView2, showCenterDialog, function0));
        return showCenterDialog;
    }

    public static final RtlDialog createTitledDialog(Context context, String str, String str2, String str3, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        View inflate = LayoutInflaterProvider.from(context).inflate(R.layout.mh0, null);
        RtlDialog showCenterDialog = app.core4.Dialogs.showCenterDialog(context, inflate, false, false, false, false, false, false, 0.0f, 508);
        // Unlike the confirm sheet, an outside tap does not close this dialog, so the user must
        // press a button.
        showCenterDialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) inflate.findViewById(R.id.d9f);
        TextView textView2 = (TextView) inflate.findViewById(R.id.dg2);
        TextView textView3 = (TextView) inflate.findViewById(R.id.haw);
        // A null argument leaves the layout's own text in place rather than clearing it.
        if (str != null) {
            textView3.setText(str);
        }
        if (str2 != null) {
            textView2.setText(str2);
        }
        if (str3 != null) {
            textView.setText(str3);
        }
        // d9f, which shows str3, runs function02 through ActionClickListener with selector 4. dg2,
        // which shows str2, runs function0 through the dismiss-first listener.
        textView.setOnClickListener(new ActionClickListener(4, showCenterDialog, function02));
        textView2.setOnClickListener(new DismissFirstDialogClickListener(textView2, showCenterDialog, function0));
        return showCenterDialog;
    }
}
