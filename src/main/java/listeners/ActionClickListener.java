package listeners;

import android.view.View;

/**
 * A page holder's action-icon click listener, told apart by kind (only RecoVideoPageHolder's kind 3
 * is built). The tree gives no action for that icon, so a click does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
