/*
 * Decodes bitmaps from a file path string through BitmapFactory.decodeFile, through one shared
 * instance.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 文件路径是数据源的解码器。
 */
public final class FileDecoder extends BitmapDecoder<String> {

    /**
     * 实例
     */
    public static final FileDecoder instance = new FileDecoder();

    @Override
    public final Bitmap decodeWith(String model, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(model, options);
    }

}
