package ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds stretchable backgrounds (chat bubbles, avatar frames) from loaded bitmaps. A bitmap that
 * carries its own nine-patch chunk keeps it; a plain bitmap (as downloaded images are) stretches
 * only its middle row and column, so the corners and edges keep their size.
 */
public final class NinePatchHelper {

    /** Marks a patch region with no single colour. */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchHelper() {
    }

    public static NinePatchDrawable createDrawable(Context context, Bitmap bitmap) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            chunk = centerStretchChunk(bitmap.getWidth(), bitmap.getHeight());
        }
        return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
    }

    /**
     * A serialized nine-patch chunk whose one stretchable column and row are the bitmap's middle
     * pixel, with no padding: two x divs, two y divs and one colour entry for each of the nine
     * regions.
     */
    static byte[] centerStretchChunk(int width, int height) {
        int midX = width / 2;
        int midY = height / 2;
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * 2 + 4 * 2 + 4 * 9).order(ByteOrder.nativeOrder());
        buffer.put((byte) 0x01); // was deserialized
        buffer.put((byte) 2);    // x divs
        buffer.put((byte) 2);    // y divs
        buffer.put((byte) 9);    // colours
        buffer.putInt(0);        // x divs offset (unused when deserialized)
        buffer.putInt(0);        // y divs offset
        buffer.putInt(0);        // padding left
        buffer.putInt(0);        // padding right
        buffer.putInt(0);        // padding top
        buffer.putInt(0);        // padding bottom
        buffer.putInt(0);        // colours offset
        buffer.putInt(midX);
        buffer.putInt(Math.min(midX + 1, width));
        buffer.putInt(midY);
        buffer.putInt(Math.min(midY + 1, height));
        for (int i = 0; i < 9; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
