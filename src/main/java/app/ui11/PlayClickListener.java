/*
 * Handles the play button on the case screen. It disables the button and hides the overlay image,
 * then either restarts the existing video view or shows the progress bar and loads the current
 * URL. ReEnableClickTask re-enables the button 600 ms later.
 */
package app.ui11;

import app.account.settings.GoodCaseActivity;

import android.view.View;
import android.widget.ImageView;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayClickListener implements View.OnClickListener {

    public final View button;

    public final GoodCaseActivity controller;

    public PlayClickListener(ImageView button, GoodCaseActivity controller) {
        this.button = button;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setClickable(false);
        GoodCaseActivity activity = controller;
        ImageView imageView = activity.overlayImage;
        VideoView replayView = null;
        View progressFallback = null;
        (imageView == null ? null : imageView).setVisibility(View.GONE);
        BaseVideoView baseVideoView = activity.videoView;
        // When the player reports state 5, the existing view is reset to position 0 and restarted
        // in place instead of reloading the URL.
        if ((baseVideoView == null ? null : baseVideoView).getCurrentPlayState() == 5) {
            VideoView videoView = activity.videoView;
            if (videoView != null) {
                replayView = videoView;
                progressFallback = replayView;
            }
            replayView.Kn = 0L;
            replayView.Kl();
            replayView.adr(true);
        } else {
            View progressBar = activity.progressBar;
            (progressBar != null ? progressBar : progressFallback).setVisibility(View.VISIBLE);
            activity.playUrl(activity.currentUrl);
        }
        // Clicks stay blocked for 600 ms, so rapid taps cannot start playback twice.
        button.postDelayed(new ReEnableClickTask(button), 600L);
    }
}
