/*
 * Click listener that slides a layout along the Y axis by a given distance and, when the slide
 * ends, dismisses the owning panel's dialog.
 */
package app.live.gift2;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TranslateClickListener implements View.OnClickListener {
    public final float distance;
    public final ConstraintLayout layout;
    public final LiveUtilPanel owner;
    public final View target;

    public TranslateClickListener(View view, ConstraintLayout constraintLayout, float f, LiveUtilPanel liveUtilPanel) {
        this.target = view;
        this.layout = constraintLayout;
        this.distance = f;
        this.owner = liveUtilPanel;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.target;
        view2.setClickable(false);
        // The 150 ms slide from 0 to distance is far shorter than the 600 ms click lock, so the
        // slide normally finishes before the target can be clicked again.
        ObjectAnimator duration = ObjectAnimator.ofFloat(this.layout, View.TRANSLATION_Y, 0.0f, this.distance).setDuration(150L);
        duration.addListener(new DismissOnAnimationEnd(this.owner));
        duration.start();
        view2.postDelayed(new ClickableReenabler(view2), 600L);
    }
}
