package app.debug;

import android.view.View;
import android.widget.ImageView;

/**
 * The debug panel's switch without a row (the panel attaches it to the switch itself). Its stored preference is
 * not given anywhere in the tree, so a tap does nothing (the switch keeps the state the panel read).
 */
public final class IconToggleListener implements View.OnClickListener {

    public final View view;
    public final LogDialogHelper helper;
    public final ImageView imageView;

    public IconToggleListener(ImageView title, LogDialogHelper title2, ImageView title3) {
        this.view = title;
        this.helper = title2;
        this.imageView = title3;
    }

    @Override
    public final void onClick(View dialog) {
        // No preference for this switch in the tree: nothing to flip.
    }
}
