/*
 * SVGA load callback. On success it wraps the parsed video entity with the host's dynamicEntity in
 * an SvgaDrawable, sets that drawable on the image view and calls mq on the view. On failure it
 * only logs a debug line.
 */
package app.valdazo;

import StringDecoder.StringDecoder;

import app.svga.SvgaDrawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.core4.Logger;

public final class SvgaLoadCallback extends com.opensource.svgaplayer.L {
    public final SVGAImageView view;
    public final SettingsController host;

    public SvgaLoadCallback(SVGAImageView view, SettingsController host) {
        super(view);
        this.view = view;
        this.host = host;
    }

    @Override
    public final void h1(SVGAVideoEntity entity) {
        SvgaDrawable drawable = new SvgaDrawable(entity, host.dynamicEntity);
        SVGAImageView imageView = this.view;
        imageView.setImageDrawable(drawable);
        imageView.mq();
    }

    @Override
    public final void onError() {
        Logger.INSTANCE.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("err"));
    }
}
