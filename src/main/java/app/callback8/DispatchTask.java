/*
 * Defers one of two actions as a Runnable; the constructor chosen sets kind, which run uses to
 * pick the ComInfoJsImp call or a gift selection.
 */
package app.callback8;

import app.chat.GiftPanelFragment;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;

import java.util.List;

public final class DispatchTask implements Runnable {

    /**
     * 0 from the ComInfoJsImp constructor, 1 from the GiftPanelFragment one.
     */
    public final int kind;

    public final int index;

    public final Object target;

    public DispatchTask(int index, ComInfoJsImp target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    public DispatchTask(GiftPanelFragment target, int index) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        int k = this.kind;
        int i = this.index;
        Object t = this.target;
        switch (k) {
            case 0:
                ComInfoJsImp.getSupportedRouterDeferred(i, (ComInfoJsImp) t);
                break;
            default:
                GiftPanelFragment self = (GiftPanelFragment) t;
                List items = self.giftAdapter.items;
                int size = items != null ? items.size() : 0;
                // Caps index at the last item: index 5 with 3 items selects 2; a null or empty
                // list gives -1, which the size check below skips.
                int clamped = Math.min(i, size - 1);
                if (size > 0) {
                    self.selectGift(clamped);
                }
                break;
        }
    }
}
