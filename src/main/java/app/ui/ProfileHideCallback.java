/*
 * Lifecycle listener that reacts only to onDestroy, where it switches the profile's call buttons
 * off and hides the SVGA effect view with GONE.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import app.svga.LifecycleListener;

import android.view.View;

public final class ProfileHideCallback implements LifecycleListener {
    public final UserProfileActivity profile;

    public ProfileHideCallback(UserProfileActivity profile) {
        this.profile = profile;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        profile.updateCallButtons(false);
        View svgaView = profile.svgaEffect;
        // svgaEffect is not null-checked, so it must be set by the time this callback runs.
        svgaView.setVisibility(View.GONE);
    }
}
