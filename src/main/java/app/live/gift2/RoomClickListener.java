/*
 * Click listener that locks its layout against repeat taps, posts a ValueBox with code 4143 over
 * the event bus, and schedules the unlock 600 ms later.
 */
package app.live.gift2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.event2.EventBus;
import app.live.ctrl.ValueBox;

public final class RoomClickListener implements View.OnClickListener {
    public final View layout;

    public RoomClickListener(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }


    @Override
    public final void onClick(View view) {
        View view2 = this.layout;
        // Disabling the layout first means a second tap within the 600 ms window is ignored
        // instead of posting the event twice.
        view2.setClickable(false);
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ValueBox(4143, (Object) null));
        view2.postDelayed(new ReEnableClickRunnable(view2), 600L);
    }
}
