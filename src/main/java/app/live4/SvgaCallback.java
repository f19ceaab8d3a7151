/*
 * Load callback for an SVGA animation on a user card dialog. When the video entity arrives, it
 * wraps it in an SvgaDrawable, sets that drawable on the dialog's svgaView, calls mq() on the same
 * view, and copies the constructor flag into the dialog's giftSendPending field. cv() returns null
 * and onError does nothing.
 */
package app.live4;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.svga.SvgaDrawable;

public final class SvgaCallback implements com.opensource.svgaplayer.fI.eu {
    public final UserCardDialog fragment;
    public final boolean flag;

    public SvgaCallback(UserCardDialog userCardDialog, boolean z) {
        this.fragment = userCardDialog;
        this.flag = z;
    }

    @Override
    public final com.opensource.svgaplayer.fI.eu.L cv() {
        return null;
    }

    @Override
    public final void h1(SVGAVideoEntity sVGAVideoEntity) {
        SvgaDrawable svgaDrawable = new SvgaDrawable(sVGAVideoEntity);
        ImageViewWrapper imageViewWrapper = fragment.svgaView;
        if (imageViewWrapper == null) {
            imageViewWrapper = null;
        }
        imageViewWrapper.setImageDrawable(svgaDrawable);
        SVGAImageView svgaImageView = fragment.svgaView;
        if (svgaImageView == null) {
            svgaImageView = null;
        }
        svgaImageView.mq();
        // The flag is written only after the drawable has been set on the view.
        fragment.giftSendPending = flag;
    }

    @Override
    public final void onError() {
    }
}
