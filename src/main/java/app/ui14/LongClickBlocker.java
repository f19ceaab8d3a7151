/*
 * Returning true reports each long click as handled, so no further long-click handling runs.
 */
package app.ui14;

import android.view.View;

/**
 * Consumes every long click.
 */
public final class LongClickBlocker implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
