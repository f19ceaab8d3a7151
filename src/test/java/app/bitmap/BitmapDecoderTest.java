package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sample size rule of the file and byte-array decoders: halve while both halves still cover the request, never exceed the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapDecoderTest {

    /** A source of the given pixel size that records the options of each decode pass. */
    static final class SizedSource extends BitmapDecoder<int[]> {
        final List<Boolean> boundsPasses = new ArrayList<>();
        int sampleSize;

        @Override
        public Bitmap decodeWith(int[] size, BitmapFactory.Options options) {
            boundsPasses.add(options.inJustDecodeBounds);
            if (options.inJustDecodeBounds) {
                options.outWidth = size[0];
                options.outHeight = size[1];
                return null;
            }
            sampleSize = options.inSampleSize;
            return Bitmap.createBitmap(1, 1, options.inPreferredConfig);
        }
    }

    @Test
    public void sampleSizeHalvesWhileLargerThanRequest() {
        SizedSource src = new SizedSource();
        // halves 2000x1500: /8 gives 250x187 (both >= 100), /16 gives 125x93
        src.decodeSampled(100, 100, new int[]{4000, 3000});
        assertEquals(16, src.sampleSize);
        assertEquals(2, src.boundsPasses.size());
        assertTrue(src.boundsPasses.get(0));
        assertFalse(src.boundsPasses.get(1));

        SizedSource small = new SizedSource();
        small.decodeSampled(400, 400, new int[]{300, 200});
        assertEquals(1, small.sampleSize);
    }

    /** A request larger than the image still may not decode beyond the screen size. */
    @Test
    public void decodedSizeCappedByScreen() {
        int w = ScreenSize.screenWidth, h = ScreenSize.screenHeight;
        SizedSource src = new SizedSource();
        src.decodeSampled(w * 10, h * 10, new int[]{w * 3, h * 3});
        assertEquals(4, src.sampleSize);
    }

    /** Without a positive width and height the image is decoded once, unsampled. */
    @Test
    public void noRequestDecodesOnceAtFullSize() {
        SizedSource src = new SizedSource();
        Bitmap bmp = src.decodeSampled(0, 100, new int[]{4000, 3000});
        assertEquals(1, src.boundsPasses.size());
        assertFalse(src.boundsPasses.get(0));
        assertEquals(Bitmap.Config.RGB_565, bmp.getConfig());
        assertTrue(src.sampleSize <= 1);
    }
}
