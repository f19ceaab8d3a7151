/*
 * Loader callback that wraps a parsed SVGA entity in a drawable, sets it on the given
 * SVGAImageView and calls mq on that view, ignoring load errors.
 */
package app.contacts.list;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.SVGADrawable;

public final class SvgaAnimationCallback extends com.opensource.svgaplayer.L {

    @Override
    public void h1(SVGAVideoEntity entity) {
        SVGADrawable drawable = new SVGADrawable(entity);
        svgaView.setImageDrawable(drawable);
        svgaView.mq();
    }

    @Override
    public void onError() {
    }

    public SvgaAnimationCallback(SVGAImageView mSvgaImageView) {
        super(mSvgaImageView);
        this.svgaView =  mSvgaImageView;
    }

    public final SVGAImageView svgaView;
}
