/*
 * On a destroy event it logs the profile's needsMomentRefresh flag and, only if that flag is set,
 * runs the activity's follow-click handling and hides its SVGA view; start, pause and stop do
 * nothing.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import com.opensource.svgaplayer.SVGAImageView;

import app.core4.LogModule;

import StringDecoder.StringDecoder;

import app.svga.LifecycleListener;

import app.dialog.internal.ViewUtils;

public final class ProfileRefreshCallback implements LifecycleListener {
    public final UserProfileActivity profile;

    public ProfileRefreshCallback(UserProfileActivity profile) {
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
        app.core4.Logger logger = LogModule.Logger;
        String tag = StringDecoder.decode("UAfnotrecIs");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode("oeyisamdtilnPFfhnesiAAinr ="));
        // Logging comes before the check, so the flag's value is recorded on every destroy,
        // whether it is set or not.
        androidx.compose.runtime.fI.appendFlagAndLog(builder, profile.needsMomentRefresh, logger, tag);
        if (profile.needsMomentRefresh) {
            // The follow handling runs before the animation view is hidden.
            UserProfileActivity.handleFollowClick(profile);
            SVGAImageView svgaView = profile.svgaImageView;
            ViewUtils.hide(svgaView != null ? svgaView : null);
        }
    }
}
