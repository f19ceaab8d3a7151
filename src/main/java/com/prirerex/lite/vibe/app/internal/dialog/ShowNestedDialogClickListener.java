/*
 * On tap, closes the current dialog and opens a second dialog from layout mab that an outside
 * touch can cancel. Its message is formatted from string q7k with string lws as the argument, and
 * its button runs the caller's action through a DebouncedClickListener. The tapped view is locked
 * for 600 ms and then re-enabled by a NestedClickReenableRunnable.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui14.BaseActivity;
import app.core4.DialogFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lib.images.LayoutInflaterProvider;

public final class ShowNestedDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final View clickedView;
    public final RtlDialog dialog;
    public final Function0<Unit> onConfirm;

    public ShowNestedDialogClickListener(TextView view, RtlDialog rtlDialog, BaseActivity hostContext, Function0<Unit> confirmAction) {
        this.clickedView = view;
        this.dialog = rtlDialog;
        this.context = hostContext;
        this.onConfirm = confirmAction;
    }

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        // Blocks repeated taps until the delayed runnable re-enables the view.
        clicked.setClickable(false);
        // The first dialog is dismissed before the nested one is built, so the two are never on
        // screen together.
        this.dialog.dismiss();
        Context context = this.context;
        View root = LayoutInflaterProvider.from(context).inflate(R.layout.mab, null);
        // The DialogFactory used here is the one from app.core4, not the confirm dialog factory in
        // this package.
        RtlDialog nestedDialog = DialogFactory.create(context, root, false, false, false, false, false, false, 0.0f, 508);
        nestedDialog.setCanceledOnTouchOutside(true);
        final TextView btnConfirm = (TextView) root.findViewById(R.id.dg2);
        ((TextView) root.findViewById(R.id.dto)).setText(context.getString(R.string.q7k, context.getString(R.string.lws)));
        btnConfirm.setOnClickListener(new DebouncedClickListener(btnConfirm, this.onConfirm));
        nestedDialog.show();
        clicked.postDelayed(new NestedClickReenableRunnable(clicked), 600L);
    }
}
