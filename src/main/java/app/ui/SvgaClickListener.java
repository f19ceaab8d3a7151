package app.ui;

import app.call.preview.TimeoutHost;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Replays the greeting SVGA animation on tap; further taps are ignored for 600 ms.
 */
public final class SvgaClickListener implements View.OnClickListener {

    public final View view;
    public final TimeoutHost host;

    public SvgaClickListener(SVGAImageView view, TimeoutHost host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        TimeoutHost.Companion companion = TimeoutHost.COMPANION;
        host.playGreetingSvga(true);
        view.postDelayed(new SvgaClickReenabler(view), 600L);
    }
}
