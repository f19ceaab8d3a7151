/*
 * Click listener for an anchor card's text view. It makes the view unclickable, records a click
 * event through the holder, opens the image picker, and makes the view clickable again after 600
 * ms so repeat taps are dropped.
 */
package app.live.room3;

import android.view.View;
import android.widget.TextView;

public final class ReorderClickListener implements View.OnClickListener {

    public final View owner;
    public final AnchorCardHolder view;

    public ReorderClickListener(TextView owner, AnchorCardHolder view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        View target = this.owner;
        target.setClickable(false);
        String action = StringDecoder.StringDecoder.decode("cevro");
        String category = StringDecoder.StringDecoder.decode("ccikl");
        AnchorCardHolder holder = this.view;
        // The event is tracked before the picker opens; the image listener does these two steps in
        // the reverse order.
        holder.trackClick(action, category);
        holder.openImagePicker();
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.setClickable(true);
            }
        }, 600L);
    }
}
