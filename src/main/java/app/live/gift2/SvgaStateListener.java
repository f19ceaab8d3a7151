/*
 * Lifecycle listener that, on destroy only, stops the SVGA animation of its SvgaHolder according
 * to the holder's play state; the other lifecycle callbacks do nothing.
 */
package app.live.gift2;

import android.view.View;

import app.svga.LifecycleListener;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaStateListener implements LifecycleListener {
    public final SvgaHolder host;

    public SvgaStateListener(SvgaHolder svgaHolder) {
        this.host = svgaHolder;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        SvgaHolder svgaHolder = this.host;
        // A repeating animation is stopped only while its view is visible (0 is View.VISIBLE) and
        // is then marked Finish; a repeating animation whose view is not visible is left alone.
        if (svgaHolder.playState == SvgaHolder.PlayState.Repeat) {
            View stageView = this.host.getSvgaView();
            if (stageView != null && stageView.getVisibility() == 0) {
                SVGAImageView sVGAImageView = this.host.getSvgaView();
                if (sVGAImageView != null) {
                    sVGAImageView.stopAnimation();
                }
                this.host.playState = SvgaHolder.PlayState.Finish;
                return;
            }
            return;
        }
        SvgaHolder svgaHolder2 = this.host;
        // For a finished animation, the view is stopped through the overload that takes false and
        // is then set to GONE (8).
        if (svgaHolder2.playState == SvgaHolder.PlayState.Finish) {
            SVGAImageView sVGAImageView2 = svgaHolder2.getSvgaView();
            if (sVGAImageView2 != null) {
                sVGAImageView2.stopAnimation(false);
            }
            View view = this.host.getSvgaView();
            if (view == null) {
                return;
            }
            view.setVisibility(8);
        }
    }
}
