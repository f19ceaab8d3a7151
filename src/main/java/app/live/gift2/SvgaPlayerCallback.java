/*
 * When h1 receives a loaded SVGAVideoEntity, it wraps it in an SvgaDrawable and sets that on the
 * owner widget's wishAnimView, then calls mq on the view. Any exception is logged and not
 * rethrown. onError only writes an error log.
 */
package app.live.gift2;

import app.core4.ErrorLogger;
import app.dispatch3.CameraErrorLogger;
import app.svga.SvgaDrawable;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaPlayerCallback extends com.opensource.svgaplayer.L {
    public final WishGiftWidget owner;

    public SvgaPlayerCallback(SVGAImageView view, WishGiftWidget owner) {
        super(view);
        this.owner = owner;
    }

    @Override
    public final void h1(SVGAVideoEntity item) {
        // The owner is read once, but wishAnimView is read again and null-checked before each use,
        // so a cleared view skips that step.
        WishGiftWidget host = this.owner;
        try {
            SvgaDrawable svgaDrawable = new SvgaDrawable(item);
            SVGAImageView imageViewWrapper = host.wishAnimView;
            if (imageViewWrapper != null) {
                imageViewWrapper.setImageDrawable(svgaDrawable);
            }
            SVGAImageView imageViewWrapper2 = host.wishAnimView;
            if (imageViewWrapper2 != null) {
                imageViewWrapper2.mq();
            }
        } catch (Exception e) {
            ErrorLogger logger = ErrorLogger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf");
            CameraErrorLogger.logException("otabregeCew=saomr  eeInaelptrorDml", new StringBuilder(), e, logger, tag);
        }

    }

    @Override
    public final void onError() {
        ErrorLogger.INSTANCE.e(StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.StringDecoder.decode("pa anESysaenArrlPoogvrdr"));
    }
}
