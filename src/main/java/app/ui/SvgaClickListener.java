/*
 * Handles taps on the greeting SVGA view of a user profile. It plays the greeting animation
 * through the host with the flag true, disables clicking, and re-enables it 600 ms later so that
 * quick repeat taps cannot restart playback.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaClickListener implements View.OnClickListener {

    public final View view;
    public final UserProfileActivity host;

    public SvgaClickListener(SVGAImageView view, UserProfileActivity host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        UserProfileActivity.Companion companion = UserProfileActivity.COMPANION;
        host.playGreetingSvga(true);
        view.postDelayed(new SvgaClickReenabler(view), 600L);
    }
}
