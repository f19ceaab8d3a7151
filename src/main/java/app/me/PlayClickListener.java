package app.me;

import android.view.View;
import android.widget.ImageView;

/**
 * PreviewFragment's play button, in the shape of the page's other click listeners: the button is
 * unclickable for 600 ms so taps cannot start playback twice. A tap (re)starts the page's video
 * through the fragment's own loadAndPlay (which does nothing for a picture).
 */
public final class PlayClickListener implements View.OnClickListener {

    public final View button;
    public final PreviewFragment fragment;

    public PlayClickListener(ImageView button, PreviewFragment fragment) {
        this.button = button;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        button.setClickable(false);
        fragment.loadAndPlay();
        button.postDelayed(new ReenablePhotoClickRunnable(button), 600L);
    }
}
