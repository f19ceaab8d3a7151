/*
 * Click listener that turns off its view's clickability, reports a filter selection to the panel,
 * and posts a ClickReenabler that makes the view clickable again 600 ms later.
 */
package app.selnorel;

import android.view.View;
import android.widget.TextView;

public final class ViewClickDebouncer implements View.OnClickListener {
    public final View view;
    public final PhotoWallFilterPanel panel;

    public ViewClickDebouncer(TextView textView, PhotoWallFilterPanel photoWallFilterPanel) {
        this.view = textView;
        this.panel = photoWallFilterPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clickability is turned off before the panel call, so further taps are not handled until
        // the reenabler runs.
        this.view.setClickable(false);
        this.panel.onFilterSelected(1, 0);
        // Re-enable the view after a short delay to swallow repeated taps
        this.view.postDelayed(new ClickReenabler(this.view), 600L);
    }
}
