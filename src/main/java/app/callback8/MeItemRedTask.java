/*
 * A Runnable that searches a MeFragment's adapter data for the first MeItem whose picture resource
 * id matches picResId. It can hand that item to a callback, then sets its show-red flag and
 * refreshes only that row. The shown constructor sets kind 1, and run treats every kind the same
 * way.
 */
package app.callback8;

import kotlin.jvm.functions.Function1;

import app.dispatch2.AppUtils;
import app.me.MeFragment;

import com.prirerex.lite.vibe.app.lib_commons.model.MeItem;

public final class MeItemRedTask implements Runnable {

    public final int kind;

    public final int picResId;

    public final Object source;

    public final Object callback;

    public final boolean show;

    public MeItemRedTask(MeFragment fragment, int picResId, Function1 callback, boolean show) {
        this.kind = 1;
        this.source = fragment;
        this.picResId = picResId;
        this.callback = callback;
        this.show = show;
    }

    @Override
    public final void run() {
        int k = this.kind;
        boolean flag = this.show;
        int picResId = this.picResId;
        Object handle = this.callback;
        Object payload = this.source;
        switch (k) {
            default:
                MeFragment fragment = (MeFragment) payload;
                Function1 callback = (Function1) handle;
                int index = 0;
                // The index counts positions in the list so that notifyItemChanged can refresh
                // just the matching row.
                for (Object item : fragment.getAdapter().data) {
                    int current = index++;
                    // A negative counter means it wrapped past Integer.MAX_VALUE, and that case
                    // goes to AppUtils.throwIndexOverflow.
                    if (current < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    MeItem entry = (MeItem) item;
                    if (entry.getPicResId() != picResId) {
                        continue;
                    }
                    // The callback runs before setShowRed, so it sees the item's old show-red
                    // state.
                    if (callback != null) {
                        callback.invoke(entry);
                    }
                    entry.setShowRed(flag);
                    fragment.getAdapter().notifyItemChanged(current);
                    // The search stops at the first match, so later items with the same picResId
                    // are not changed.
                    break;
                }
                break;
        }
    }

}
