package handlers;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

import app.profile3.ProfileActivity;
import app.ui11.ReEnableClickTask;

/**
 * ProfileActivity's play button, in the shape of app.ui11.PlayClickListener (GoodCaseActivity's):
 * the button is unclickable for 600 ms so taps cannot start playback twice. The screen's only
 * playable content is its avatar animation, so a tap starts that again (the SVGA view's start, as
 * onAfterContent starts it). The tree gives no other action for this button.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final View button;
    public final ProfileActivity host;

    public PlayClickListener(ImageView button, ProfileActivity host) {
        this.button = button;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setClickable(false);
        SVGAImageView avatarView = this.host.avatarView;
        if (avatarView != null) {
            avatarView.mq();
        }
        button.postDelayed(new ReEnableClickTask(button), 600L);
    }
}
