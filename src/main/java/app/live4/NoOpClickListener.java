/*
 * Click listener with an empty onClick, so any click it receives has no effect.
 */
package app.live4;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
