/*
 * Serves two unrelated click targets from one class, picked by the kind given at construction.
 * first and second are untyped, so their real types must match the kind, or the casts in onClick
 * throw ClassCastException on the first click.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;

import com.prirerex.lite.vibe.app.live.view.FansRankHeaderView;

import kotlin.jvm.functions.Function1;
import app.live.model2.UserDetail;
import app.ui14.RtlDialog;

// Dialog + click listener: kind 0 dismisses a dialog and passes it to a callback,
// any other kind forwards a rank item's id to the header view's click callback.
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, first must be an RtlDialog and second a Function1. For any other kind, first is
     * a UserDetail and second a FansRankHeaderView.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Dialog dialog = (RtlDialog) first;
                    Function1 actionListener = (Function1) second;
                    // The dialog is dismissed before the callback runs, so the callback receives a
                    // dialog that is already dismissed.
                    dialog.dismiss();
                    actionListener.invoke(dialog);
                    return;
                }
            default:
                {
                    UserDetail item = (UserDetail) first;
                    FansRankHeaderView headerView = (FansRankHeaderView) second;
                    String id = item.getUid();
                    if (id != null) {
                        // The listener is read at click time, so one set on the header after this
                        // object was built is still used. A null uid or a missing listener makes
                        // the click do nothing.
                        Function1 onItemClick = headerView.headerItemClickListener;
                        if (onItemClick != null) {
                            onItemClick.invoke(id);
                        }
                    }
                    return;
                }
        }
    }
}
