/*
 * Decodes a bitmap from a source of type T, picking a power-of-two sample size so the result is
 * not much larger than the requested size and no larger than the screen. Subclasses supply only
 * decodeWith, which decodeSampled may call twice with the same options object: first to read the
 * image bounds, then to decode the pixels. The screen limit comes from ScreenSize. When either
 * requested side is zero or negative, one full decode is done and returned as is.
 */
package app.bitmap;

import kotlin.Pair;

import StringDecoder.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * 一个通过数据源创建位图时的上下文类。
 *
 * @param <T> 如何获取图片的一段数据。
 */
public abstract class BitmapDecoder<T> {

    /**
     * Holds the concrete subclass's simple name and serves as the log tag.
     */
    public final String tag; // 调试用

    public BitmapDecoder() {
        tag = this.getClass().getSimpleName();
    }

    /**
     * 按需要的宽高计算采样率并解码位图。
     *
     * @param reqWidth  需要的宽
     * @param reqHeight 需要的高
     * @param model     数据源
     * @return 解码得到的位图
     */
    public final Bitmap decodeSampled(int reqWidth, int reqHeight, T model) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // The bounds-only pass runs only when both requested sides are positive; otherwise this
        // first call already decodes the full image.
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0;
        // RGB_565 stores two bytes per pixel, half of ARGB_8888, with no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap ans = this.decodeWith(model, options);

        if (!options.inJustDecodeBounds) {
            Log.d(tag, StringDecoder.decode("icd JearofnBet=usssdurnulteDeon"));
            return ans;
        }

        final int originalWidth = ScreenSize.screenWidth;
        final int originalHeight = ScreenSize.screenHeight;

        int inSampleSize = 1;

        Pair<Integer, Integer> pair = new Pair<>(options.outHeight, options.outWidth);
        int height = ((Number) pair.getFirst()).intValue();
        int width = ((Number) pair.getSecond()).intValue();

        if (reqHeight > 0 && reqWidth > 0) {
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Example: a 4000x3000 image with a 500x500 request gives halves 2000 and 1500;
                // sample 1 and 2 both pass, 4 fails (375 < 500), so the sample size is 4 and the
                // decode is 1000x750.
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }

            // 解码后的尺寸不超过屏幕尺寸
            while ((height / inSampleSize) > originalHeight || (width / inSampleSize) > originalWidth) {
                // Doubling goes on until both divided sides fit within the screen, even if that
                // undershoots the requested size.
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        Log.d(tag, StringDecoder.decode("iSmnez=aelSip") + options.inSampleSize);

        // Must be cleared, or the second decodeWith would again read only the bounds and return no
        // pixels.
        options.inJustDecodeBounds = false;
        return this.decodeWith(model, options);

    }

    /**
     * 给定一个数据源，返回一位图片。
     *
     * @param model   数据源
     * @param options 位图的选项
     * @return 一个位图
     */
    public abstract Bitmap decodeWith(T model, BitmapFactory.Options options);

}
