/*
 * Carries the decoder frame index that AvifAnimationDecoder.GK uses to choose between seeking and
 * sequential decoding. draw casts the writer to DefaultDecodeOptions and returns null.
 */
package app.decode.avif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.Writer;

import EcX.DefaultDecodeOptions;

public final class AvifFrame extends com.github.penfeizhou.animation.decode.Frame {

    public int frameIndex;

    public AvifFrame(Reader reader) {
        super(reader);
    }

    @Override 

    public final Bitmap draw(Canvas canvas, Paint paint, int scale, Bitmap fullImage, Writer options) {
        DefaultDecodeOptions decodeOptions = (DefaultDecodeOptions) options;

        return null;
    }
}
