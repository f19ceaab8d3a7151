/*
 * Click listener whose action depends on an integer kind. Kind 0 passes the dialog to a
 * DialogCallbackHolder.Listener's onDismiss when a listener is present, and any other kind passes
 * a RankItemInfo to the HourRankHeaderView's headerItemClickListener when it is set. Both objects
 * are stored untyped and cast on every click.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.prirerex.lite.vibe.app.live.view.HourRankHeaderView;

public final class DismissOrRankClickListener implements View.OnClickListener {
    public final int kind;
    public final Object param1;
    public final Object param2;

    /**
     * The second argument is stored in param1 and the third in param2, so callers pass the
     * listener or header view first and the dialog or rank item second.
     */
    public DismissOrRankClickListener(int i, Object param2, Object param1) {
        this.kind = i;
        this.param1 = param2;
        this.param2 = param1;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object o1 = this.param2;
        Object o2 = this.param1;
        switch (i) {
            case 0: {
                DialogCallbackHolder.Listener listener = (DialogCallbackHolder.Listener) o2;
                Dialog dialog = (Dialog) o1;
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
                break;
            }
            default:
                HourRankHeaderView hourRankHeaderView = (HourRankHeaderView) o2;
                RankItemInfo rankItemInfo = (RankItemInfo) o1;
                Function1 callback = hourRankHeaderView.headerItemClickListener;
                if (callback != null) {
                    callback.invoke(rankItemInfo);
                    break;
                }
                break;
        }
    }
}
