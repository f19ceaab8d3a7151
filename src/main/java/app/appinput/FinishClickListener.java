/*
 * Click handler that closes a MyLanguageActivity while guarding the stored view against repeated
 * taps. It disables the view, finishes the activity, then posts ClickReenableRunnable to turn
 * clicks back on.
 */
package app.appinput;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.internal.activity.me.MyLanguageActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final View view;
    public final MyLanguageActivity activity;

    public FinishClickListener(final ImageView view, final MyLanguageActivity myLanguageActivity) {
        this.view = view;
        this.activity = myLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is replaced by the view given at construction, so the guard
        // always applies to that view.
        view = this.view;
        view.setClickable(false);
        activity.finish();
        // Taps that arrive within the 600 ms delay are ignored, because the view stays unclickable
        // until the runnable runs.
        view.postDelayed(new ClickReenableRunnable(view), 600L);
    }
}
