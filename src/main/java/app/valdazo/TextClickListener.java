/*
 * Click listener for a text view. It disables further clicks, asks ValdaZoFragment to load more if
 * needed, and re-enables clicks 600 ms later through the nested ClickableReset.
 */
package app.valdazo;

import android.view.View;
import android.widget.TextView;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final ValdaZoFragment fragment;

    public TextClickListener(TextView view, ValdaZoFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        view.setClickable(false);
        ValdaZoFragment.loadMoreIfNeeded(fragment);
        // Posted after the load call, so taps within the next 600 ms are ignored.
        view.postDelayed(new ClickableReset(view), 600L);
    }

    public static final class ClickableReset implements Runnable {
        public final View view;

        public ClickableReset(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
