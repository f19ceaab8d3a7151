/*
 * Glide bitmap transformation that scales an image to cover a target box and crops whatever
 * overflows it. transformBitmap takes the output bitmap from the pool and draws the scaled source
 * onto it. equals, hashCode and updateDiskCacheKey are all built from width, height and cropType,
 * so Glide's caches treat two instances with the same three values as one transformation.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import bitmap.BitmapTransformation;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * Crops an image to a fixed width and height: the source is scaled to cover that size, and the
 * crop type says which part of the scaled height is kept (its top, centre or bottom). A width or
 * height of 0 or less takes the size the image is loaded at.
 */
public final class CropTransformation extends BitmapTransformation {
    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    public final int width;
    public final int height;
    public final CropType cropType;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int targetWidth = this.width > 0 ? this.width : outWidth;
        int targetHeight = this.height > 0 ? this.height : outHeight;
        // A null config falls back to ARGB_8888, so the pool is always asked for a concrete
        // config.
        Bitmap result = pool.get(targetWidth, targetHeight, source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig());
        result.setHasAlpha(true);
        // The larger ratio makes the scaled image at least as big as the box on both sides. For
        // example, 200x100 drawn into 100x100 gives scale = max(0.5, 1.0) = 1, so the image stays
        // 200x100 and left = -50 trims 50 px from each side.
        float scale = Math.max((float) targetWidth / source.getWidth(), (float) targetHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (targetWidth - scaledWidth) / 2f;
        float top;
        // Only the vertical offset follows cropType; horizontal overflow is always split evenly.
        // For 100x300 drawn into 100x100, top is 0 for TOP, -200 for BOTTOM and -100 otherwise.
        switch (this.cropType) {
            case TOP:
                top = 0f;
                break;
            case BOTTOM:
                top = targetHeight - scaledHeight;
                break;
            default:
                top = (targetHeight - scaledHeight) / 2f;
                break;
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CropTransformation
                && ((CropTransformation) other).width == this.width
                && ((CropTransformation) other).height == this.height
                && ((CropTransformation) other).cropType == this.cropType;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal instances hash alike.
        return (CropTransformation.class.getName().hashCode() * 31 + this.width * 1000 + this.height) * 10 + this.cropType.ordinal();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update((CropTransformation.class.getName() + this.width + "x" + this.height + this.cropType).getBytes(Key.CHARSET));
    }
}
