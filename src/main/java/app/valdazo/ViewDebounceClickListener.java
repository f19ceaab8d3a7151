/*
 * Click listener that closes a MatchCallFragment and blocks repeat taps on its stored view for 600
 * milliseconds. A nested runnable posted to that view makes it clickable again.
 */
package app.valdazo;

import android.view.View;
import android.widget.ImageView;

public final class ViewDebounceClickListener implements View.OnClickListener {
    public final MatchCallFragment fragment;
    public final View view;

    public ViewDebounceClickListener(ImageView imageView, MatchCallFragment matchCallFragment) {
        this.view = imageView;
        this.fragment = matchCallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Acts on the stored view, not the view passed in.
        View view2 = this.view;
        // Disabled before closing, so taps during the 600 ms window are not handled.
        view2.setClickable(false);
        MatchCallFragment.closeFragment(this.fragment);
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }

    public static final class ReenableClickRunnable implements Runnable {
        public final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
