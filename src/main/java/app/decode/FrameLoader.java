/*
 * Specializes AbstractDecoder for AnimEndCallback, handing the eu decoder straight to the
 * superclass constructor.
 */
package app.decode;

import app.animation.AbstractDecoder;

import app.callback.AnimEndCallback;

import com.github.penfeizhou.animation.decode.eu;

public final class FrameLoader extends AbstractDecoder<AnimEndCallback> {
    public FrameLoader(eu decoder) {
        super(decoder);
    }
}
