/*
 * Hides the controller's root layout on a tap and blocks repeat taps. The target is made
 * unclickable and the layout, if present, is set to GONE (8). A HideResetRunnable posted on the
 * target makes it clickable again 600 ms later.
 */
package app.live.room5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideOnClickListener implements View.OnClickListener {

    public final View target;

    public final PrinoLiaFragment controller;

    public HideOnClickListener(ConstraintLayout target, PrinoLiaFragment controller) {
        this.target = target;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        View inner = this.target;
        inner.setClickable(false);
        View bg = this.controller.getRootLayout();
        if (bg != null) {
            bg.setVisibility(8);
        }
        inner.postDelayed(new HideResetRunnable(inner), 600L);
    }
}
