package transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The crop the image loaders apply: which band of a covering scale is kept, the size taken, and the cache identity per crop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropTransformationTest {

    /** A 2x6 source. */
    private static Bitmap source() {
        return Bitmap.createBitmap(2, 6, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap crop(int w, int h, CropTransformation.CropType type, int outW, int outH) {
        return new CropTransformation(w, h, type).transformBitmap(new BitmapPoolAdapter(), source(), outW, outH);
    }

    /** Where the scaled source was drawn into the result (the host's canvas records it). */
    private static String drawn(Bitmap result) {
        return Shadows.shadowOf(result).getDescription();
    }

    @Test
    public void cropTypePicksTheKeptBand() {
        assertTrue(drawn(crop(2, 2, CropTransformation.CropType.TOP, 9, 9)).endsWith("at (0.0,0.0) with height=6.0 and width=2.0"));
        assertTrue(drawn(crop(2, 2, CropTransformation.CropType.CENTER, 9, 9)).endsWith("at (0.0,-2.0) with height=6.0 and width=2.0"));
        assertTrue(drawn(crop(2, 2, CropTransformation.CropType.BOTTOM, 9, 9)).endsWith("at (0.0,-4.0) with height=6.0 and width=2.0"));
    }

    /** No fixed size: the size the image is loaded at; the source is scaled up to cover it. */
    @Test
    public void unsetSizeTakesLoadedSize() {
        Bitmap out = crop(0, 0, CropTransformation.CropType.BOTTOM, 4, 4);
        assertEquals(4, out.getWidth());
        assertEquals(4, out.getHeight());
        assertTrue(drawn(out), drawn(out).endsWith("at (0.0,-8.0) with height=12.0 and width=4.0"));
    }

    /** Glide caches by these: another crop type or size must never share a key. */
    @Test
    public void cacheIdentityFollowsSizeAndType() throws Exception {
        CropTransformation a = new CropTransformation(100, 50, CropTransformation.CropType.TOP);
        CropTransformation b = new CropTransformation(100, 50, CropTransformation.CropType.BOTTOM);
        CropTransformation c = new CropTransformation(50, 100, CropTransformation.CropType.TOP);
        assertEquals(a, new CropTransformation(100, 50, CropTransformation.CropType.TOP));
        assertEquals(a.hashCode(), new CropTransformation(100, 50, CropTransformation.CropType.TOP).hashCode());
        assertFalse(a.equals(b) || a.equals(c));
        assertNotEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a.hashCode(), c.hashCode());
        assertFalse(Arrays.equals(key(a), key(b)));
        assertFalse(Arrays.equals(key(a), key(c)));
    }

    private static byte[] key(CropTransformation t) throws Exception {
        MessageDigest d = MessageDigest.getInstance("SHA-256");
        t.updateDiskCacheKey(d);
        return d.digest();
    }
}
