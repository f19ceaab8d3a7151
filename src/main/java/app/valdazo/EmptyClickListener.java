/*
 * Click listener whose onClick only reads MatchCallFragment.visible and does nothing else.
 */
package app.valdazo;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean visible = MatchCallFragment.visible;
    }
}
