/*
 * Handles a loaded SVGA video for one SVGAImageView: h1 wraps the entity in an SvgaDrawable, sets
 * it as the view's drawable and then calls mq on the view; cv returns null and onError does
 * nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.SvgaDrawable;

public final class SvgaCallbackAdapter implements com.opensource.svgaplayer.fI.eu {

    public final SVGAImageView imageView;

    public SvgaCallbackAdapter(SVGAImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final com.opensource.svgaplayer.fI.eu.L cv() {
        return null;
    }

    @Override
    public final void h1(SVGAVideoEntity videoItem) {
        imageView.setImageDrawable(new SvgaDrawable(videoItem));
        imageView.mq();
    }

    @Override
    public final void onError() {
    }
}
