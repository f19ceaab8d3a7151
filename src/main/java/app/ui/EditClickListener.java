/*
 * Handles a click on the profile edit icon. It disables the icon, runs
 * UserProfileActivity.handleGreetingClick on the fragment, and re-enables the icon 600 ms later
 * through EditClickReset, so taps in between are ignored.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.view.View;
import android.widget.ImageView;

public final class EditClickListener implements View.OnClickListener {
    public final UserProfileActivity fragment;
    public final View editView;

    public EditClickListener(ImageView editView, UserProfileActivity fragment) {
        this.editView = editView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        editView.setClickable(false);
        UserProfileActivity.handleGreetingClick(fragment);
        editView.postDelayed(new EditClickReset(editView), 600L);
    }
}
