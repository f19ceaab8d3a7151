/*
 * Handles a tap on the swipe card's skip icon by asking the adapter to swipe the current card out,
 * with the icon locked against clicks for 600 ms around the call.
 */
package app.contacts.list;

import android.view.View;
import android.widget.ImageView;

public final class SkipClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter2 adapter;

    public SkipClickListener(ImageView view, SwipeCardAdapter2 adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        adapter.skip();
        // Re-enable clicks after a short delay to ignore repeated taps
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
