/*
 * Singleton factory that inflates layout man, wraps it in a center dialog through
 * CenterDialogFactory, and wires the message view and the two buttons. Each button passes the
 * dialog to one of the caller's Function1 callbacks.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import common.CenterDialogFactory;
import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lib.images.LayoutInflaterProvider;

public final class DialogFactory {
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * Builds a non-cancelable center dialog containing a message and two action buttons
     * wired to the given callbacks. The dialog is returned without being shown.
     */
    public static RtlDialog createConfirmDialog(
            FragmentActivity activity,
            String message,
            Function1 onCancel,
            Function1 onConfirm) {
        LayoutInflater inflater = LayoutInflaterProvider.from(activity);
        // The layout is inflated without a parent, because the dialog created below becomes its
        // container.
        View root = inflater.inflate(R.layout.man, null, false);

        AppCompatImageView icon = (AppCompatImageView) root.findViewById(R.id.okj);
        View confirmBtn = (AppCompatImageView) root.findViewById(R.id.dpq);
        TextView timeTv = (TextView) root.findViewById(R.id.m1r);
        View cancelBtn = (TextView) root.findViewById(R.id.dgk);

        // The next two lines override whatever cancel behaviour CenterDialogFactory sets up, so
        // neither an outside touch nor the back key closes the dialog and only the buttons do.
        RtlDialog dialog = CenterDialogFactory.showCenterDialog(activity, root, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        timeTv.setText(message);

        confirmBtn.setOnClickListener(new ActionClickListener2(0, dialog, onConfirm));
        // RankTabClickListener kind 0 dismisses the dialog first and then calls onCancel with it.
        cancelBtn.setOnClickListener(new RankTabClickListener(0, dialog, onCancel));

        return dialog;
    }
}
