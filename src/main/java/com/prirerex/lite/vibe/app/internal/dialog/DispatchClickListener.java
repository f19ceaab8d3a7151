/*
 * One click listener shared by two screens, which picks its behaviour from kind. Kind 0 dismisses
 * a PictureDialog that belongs to an activity; kind 1 passes a rank item to a header view's click
 * callback. target and payload are cast for each kind, so every caller must pair the kind with the
 * matching types or the cast throws.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView;

import kotlin.jvm.functions.Function1;
import app.picture.dialog.PictureDialog;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;

        // Any kind other than 0 or 1 matches no case, and the click does nothing.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                Dialog dialog = (PictureDialog) payload;
                // Dismissing is skipped once the activity is finishing or destroyed, because its
                // window may already be gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                HourRankHeaderView headerView = (HourRankHeaderView) target;
                RankItemInfo info = (RankItemInfo) payload;
                // The callback is read when the click happens, not at construction, so one set on
                // the header later still gets the click; a null callback drops it.
                Function1 onRankItemClick = headerView.headerItemClickListener;
                if (onRankItemClick != null) {
                    onRankItemClick.invoke(info);
                }
                return;
            }
        }
    }
}
