/*
 * Debounces a tap on the target image. The tap makes the target unclickable and calls the
 * controller's showContent. A ClickDebounceReset posted on the same view makes it clickable again
 * 600 ms later.
 */
package app.live.room5;

import android.view.View;
import android.widget.ImageView;

public final class ClickDebounceListener2 implements View.OnClickListener {
    public final View target;

    public final PartyRoomFragment controller;

    public ClickDebounceListener2(ImageView target, PartyRoomFragment controller) {
        this.target = target;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        View inner = this.target;
        inner.setClickable(false);
        this.controller.showContent();

        inner.postDelayed(new ClickDebounceReset(inner), 600L);

    }

}
