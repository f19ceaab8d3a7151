/*
 * Binds AbstractDecoder to DecoderSource and only forwards the given engine to the superclass
 * constructor.
 */
package app.decode.frames;

import com.github.penfeizhou.animation.decode.eu;

import app.decode.base.AbstractDecoder;
import app.decode.source.DecoderSource;

public final class FrameDecoderHolder extends AbstractDecoder<DecoderSource> {

    public FrameDecoderHolder(eu decodeEngine) {
        super(decodeEngine);
    }
}
