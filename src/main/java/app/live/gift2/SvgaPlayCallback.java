/*
 * SVGA load callback bound to an SVGAImageView. On load, h1 wraps the entity in an SvgaDrawable,
 * sets it on the view and then calls mq on the view. On error it only logs.
 */
package app.live.gift2;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import StringDecoder.StringDecoder;
import app.svga.SvgaDrawable;
import app.core4.Logger;

public final class SvgaPlayCallback extends com.opensource.svgaplayer.L {
    public final SVGAImageView imageView;

    public SvgaPlayCallback(SVGAImageView view) {
        // The view goes to the superclass and is also kept here so h1 can set the drawable on it.
        super(view);
        imageView = view;
    }

    @Override
    public final void h1(SVGAVideoEntity entity) {
        SvgaDrawable drawable = new SvgaDrawable(entity);
        SVGAImageView imageView = this.imageView;
        imageView.setImageDrawable(drawable);
        imageView.mq();
    }

    @Override
    public final void onError() {
        Logger.INSTANCE.e(StringDecoder.decode("drt-floohlnqnocnIoreCAr"), StringDecoder.decode("pAorPrgEvrda lSenyroasn"));
    }
}
