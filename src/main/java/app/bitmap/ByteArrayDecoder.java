/*
 * Decodes bitmaps from an in-memory byte array, reading the whole array from offset 0, through one
 * shared instance.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 数据源是byte[]的解码器。
 */
public final class ByteArrayDecoder extends BitmapDecoder<byte[]> {

    /**
     * 实例
     */
    public static final ByteArrayDecoder instance = new ByteArrayDecoder();

    @Override
    public final Bitmap decodeWith(byte[] model, BitmapFactory.Options options) {
        return BitmapFactory.decodeByteArray(model, 0, model.length, options);
    }

}
