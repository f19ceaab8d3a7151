/*
 * Click handler for the gift dialog's close icon. It makes the icon unclickable, dismisses the
 * dialog, and posts ImageClickReenabler to restore clicks after 600 ms.
 */
package app.promote.gift;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteGiftDialog dialog;

    public ImageClickListener(ImageView imageView, PromoteGiftDialog dialog) {
        this.view = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        target.setClickable(false);
        this.dialog.dismiss();
        target.postDelayed(new ImageClickReenabler(target), 600L);
    }
}
