/*
 * Handles a click on the close icon. It disables the icon, dismisses the avatar tip popup if one
 * exists, and finishes the profile screen. PopupCloseReset restores clickability after 600 ms.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupCloseListener implements View.OnClickListener {
    public final UserProfileActivity fragment;
    public final View closeView;

    public PopupCloseListener(ImageView closeView, UserProfileActivity fragment) {
        this.closeView = closeView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        closeView.setClickable(false);
        PopupWindow avatarTipPopup = fragment.avatarTipPopup;
        // The popup field is null when no tip is showing, and it is then skipped.
        if (avatarTipPopup != null)
            avatarTipPopup.dismiss();
        fragment.finish();
        closeView.postDelayed(new PopupCloseReset(closeView), 600L);
    }
}
