/*
 * Click handler on the avatar edit screen that opens the picture selector. The view is disabled
 * before the selector opens, and ImageActionReenabler restores it 600 ms later, so a double tap
 * does not open the selector twice.
 */
package app.ui11;

import app.account.settings.AvatarEditActivity;

import android.view.View;
import android.widget.ImageView;

public final class ImageActionClickListener implements View.OnClickListener {

    public final AvatarEditActivity session;
    public final View button;

    public ImageActionClickListener(ImageView imageView, AvatarEditActivity outer) {
        this.button = imageView;
        this.session = outer;
    }

    @Override
    public final void onClick(View v) {
        View button = this.button;
        button.setClickable(false);
        AvatarEditActivity.openPictureSelector(this.session);
        button.postDelayed(new ImageActionReenabler(button), 600L);
    }
}
