/*
 * Adapts an AvifDecoder to the animation framework's decoder base class. Dz reads the whole input
 * into one buffer, creates the decoder and reports the image size. jh, mq and jf then take the
 * frame count, loop count and frame durations from it, while GK decodes a requested frame into a
 * bitmap and copies its pixels out. The decoder field is the shared state: DB releases and clears
 * it, and jh, mq, oN and GK return 0, null or nothing while it is null.
 */
package app.decode.avif;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.jf_2;

import java.io.IOException;
import java.nio.Buffer;

import org.aomedia.avif.android.AvifDecoder;

import EcX.AvifReader;
import EcX.DefaultDecodeOptions;
import app.options.DecoderOptions;

public final class AvifAnimationDecoder extends com.github.penfeizhou.animation.decode.eu {
    /**
     * Assigned by Dz and set back to null by DB.
     */
    public AvifDecoder decoder;

    public AvifAnimationDecoder(DecoderOptions options) {
        super(options);
    }

    @Override 

    public final Reader p1(com.github.penfeizhou.animation.io.L streamReader) {
        // Dz casts its reader argument to AvifReader.
        return new AvifReader(streamReader);
    }

    @Override 

    public final Rect Dz(Reader reader) throws IOException {
        // The whole input goes to the decoder at once. The rectangle starts at 0,0 and takes the
        // decoder's width and height.
        decoder = AvifDecoder.create(((AvifReader) reader).readAllBuffer());
        return new Rect(0, 0, decoder.getWidth(), decoder.getHeight());
    }

    @Override 

    public final int vz() {
        return 1;
    }

    @Override 

    public final int jh() {
        if (decoder == null) {
            return 0;
        }
        return decoder.getFrameCount();
    }

    @Override 

    public final int mq() {
        if (decoder == null) {
            return 0;
        }
        // A single-frame image reports 1 whatever repetition count the file holds. Otherwise the
        // decoder's repetition count is passed through unchanged.
        if (decoder.getFrameCount() == 1) {
            return 1;
        }
        return decoder.getRepetitionCount();
    }

    @Override 

    public final Bitmap oN() throws IOException {
        if (decoder == null) {
            return null;
        }
        // Always decodes frame 0 into a new ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cv().width(), cv().height(), Bitmap.Config.ARGB_8888);
        decoder.nthFrame(0, bitmap);
        return bitmap;
    }

    @Override 

    public final com.github.penfeizhou.animation.decode.L<AvifReader, DefaultDecodeOptions> jf(int index) {
        AvifFrame jFrame = new AvifFrame(null);
        jFrame.frameIndex = index;
        // The duration is multiplied by 1000 and the int cast truncates it, so 0.0415 gives 41.
        jFrame.frameDuration = (int) (decoder.getFrameDurations()[index] * 1000);
        return jFrame;
    }

    @Override 

    public final void DB() {
        if (decoder != null) {
            // Setting the field to null after release makes the later null checks return early.
            decoder.release();
            decoder = null;
        }
    }

    @Override 

    public final jf_2 p3() {
        return null;
    }

    @Override

    public final void GK(com.github.penfeizhou.animation.decode.L frame) {
        AvifDecoder theDecoder = decoder;
        if (theDecoder == null) {
            return;
        }

        Bitmap bitmap = zY(theDecoder.getWidth(), theDecoder.getHeight());

        // For example, jf 3 with frame index 7 calls nthFrame(7), while jf 3 with frame index 3
        // calls nextFrame.
        int FRAME_INDEX = this.jf;

        // Sequential frames use nextFrame; jumps or a restart at frame 0 seek directly.
        if (FRAME_INDEX != ((AvifFrame) frame).frameIndex) {
            theDecoder.nthFrame(((AvifFrame) frame).frameIndex, bitmap);
        } else if (FRAME_INDEX == 0) {
            theDecoder.nthFrame(0, bitmap);
        } else {
            theDecoder.nextFrame(bitmap);
        }

        ((Buffer) Cl).rewind();
        try {
            // Cl is rewound first so the copy starts at position zero. A failed copy is printed
            // and the bitmap is still passed to I7.
            bitmap.copyPixelsToBuffer(Cl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        I7(bitmap);
    }
}
