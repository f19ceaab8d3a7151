package listeners;

import android.view.View;

/**
 * A fragment's click listener, told apart by kind (only RecoVideoFragment's kind 4, on its player
 * view, is built). As with PageClickListener, the tree gives no action for that view, so a click
 * does nothing.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
