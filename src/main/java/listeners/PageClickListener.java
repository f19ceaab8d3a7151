package listeners;

import android.view.View;

/**
 * A page holder's click listener, told apart by kind (only RecoVideoPageHolder's kind 2 is built).
 * The tree gives no action for that view, so a click does nothing.
 */
public final class PageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
