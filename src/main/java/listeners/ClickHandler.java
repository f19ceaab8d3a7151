package listeners;

import android.view.View;

import app.account.settings.TabbedActivity;

/**
 * A screen's click listener, told apart by kind, as the tree's other ClickHandlers are (app.ui6's
 * kind 0 and 1 are their screens' back buttons). The tree builds only kind 0: TabbedActivity's back
 * button, which goes back as the system back key does.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TabbedActivity activity = (TabbedActivity) this.target;
                activity.onBackPressed();
                return;
            default:
                return;
        }
    }
}
