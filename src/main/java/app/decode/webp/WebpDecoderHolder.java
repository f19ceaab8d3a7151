/*
 * Binds AbstractDecoder to AvifAnimationDecoder and only forwards the given engine to the
 * superclass constructor.
 */
package app.decode.webp;

import com.github.penfeizhou.animation.decode.eu;

import app.decode.avif.AvifAnimationDecoder;
import app.decode.base.AbstractDecoder;

public final class WebpDecoderHolder extends AbstractDecoder<AvifAnimationDecoder> {

    public WebpDecoderHolder(eu decodeEngine) {
        super(decodeEngine);
    }
}
