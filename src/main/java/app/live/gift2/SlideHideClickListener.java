/*
 * Handles a click by sliding a container away. It first disables clicks on the view, then animates
 * the container's translationY from 0 to offsetY over 150 ms. DialogDismissListener is attached so
 * RankPanel is reached through it.
 */
package app.live.gift2;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Slides the container to offsetY and re-enables clicks on the view after a delay.
 */
public final class SlideHideClickListener implements View.OnClickListener {
    public final View view;
    public final ConstraintLayout container;
    public final float offsetY;
    public final RankPanel callback;

    public SlideHideClickListener(View view, ConstraintLayout container, float offsetY, RankPanel callback) {
        this.view = view;
        this.container = container;
        this.offsetY = offsetY;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Blocks repeat clicks; the 600 ms re-enable outlasts the 150 ms animation.
        view.setClickable(false);
        // The animation always starts from 0, whatever translation the container currently has.
        ObjectAnimator anim = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f, offsetY)
                .setDuration(150L);
        anim.addListener(new DialogDismissListener(callback));
        anim.start();
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
