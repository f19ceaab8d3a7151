/*
 * Closes PhotoWallFilterPanel's popup, if one exists, when the icon is tapped. The icon then stays
 * unclickable for 600 ms so repeated taps are ignored, and PopupClickResetRunnable turns clicks
 * back on.
 */
package app.selnorel;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class DismissPopupClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFilterPanel host;

    public DismissPopupClickListener(ImageView imageView, PhotoWallFilterPanel photoWallFilterPanel) {
        this.view = imageView;
        this.host = photoWallFilterPanel;
    }

    @Override
    public final void onClick(View v) {
        this.view.setClickable(false);
        PopupWindow popupWindow = this.host.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.view.postDelayed(new PopupClickResetRunnable(this.view), 600L);
    }
}
