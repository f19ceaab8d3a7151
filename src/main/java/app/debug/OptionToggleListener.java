package app.debug;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A debug panel row (the about screen's) whose stored preference the tree does not give: no getter or key in the
 * tree is tied to it, so a tap does nothing (the switch keeps the state the panel read).
 */
public final class OptionToggleListener implements View.OnClickListener {

    public final View view;
    public final LogDialogHelper helper;
    public final ImageView imageView;

    public OptionToggleListener(LinearLayout title, LogDialogHelper title2, ImageView title3) {
        this.view = title;
        this.helper = title2;
        this.imageView = title3;
    }

    @Override
    public final void onClick(View dialog) {
        // No preference for this row in the tree: nothing to flip.
    }
}
