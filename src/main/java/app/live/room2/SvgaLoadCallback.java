/*
 * Receives the result of loading an SVGA animation for a LiveCallButton: h1 shows the loaded
 * entity on the button's image view, and onError logs the failure.
 */
package app.live.room2;

import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import logging.ErrorLogger;
import StringDecoder.StringDecoder;
import app.svga.SvgaDrawable;

public final class SvgaLoadCallback extends com.opensource.svgaplayer.L {
    public final LiveCallButton this$0;

    public SvgaLoadCallback(SVGAImageView sVGAImageView, LiveCallButton liveCallButton) {
        super(sVGAImageView);
        this.this$0 = liveCallButton;
    }

    @Override
    public final void h1(SVGAVideoEntity sVGAVideoEntity) {
        SvgaDrawable svgaDrawable = new SvgaDrawable(sVGAVideoEntity);
        LiveCallButton button = this.this$0;
        // Both calls are skipped when the button has no svgaImage, so a load that finishes without
        // an image view has no effect.
        SVGAImageView imageViewWrapper = button.svgaImage;
        if (imageViewWrapper != null) {
            imageViewWrapper.setImageDrawable(svgaDrawable);
        }
        SVGAImageView sVGAImageView = button.svgaImage;
        if (sVGAImageView != null) {
            sVGAImageView.mq();
        }
    }

    @Override
    public final void onError() {
        ErrorLogger.INSTANCE.e(StringDecoder.decode("danqloooRCorlrlntteCmlB-"), StringDecoder.decode("pAorPrgEvrda lSenyroasn"));
    }
}
