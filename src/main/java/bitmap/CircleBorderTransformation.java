/*
 * Crops a bitmap to a circle with Glide's circleCrop, then draws an anti-aliased ring of the
 * configured color and width along its edge. transformBitmap does the drawing, while equals,
 * hashCode and updateDiskCacheKey all derive from strokeWidth and color, so transformations with
 * different borders cache apart.
 */
package bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import StringDecoder.StringDecoder;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CircleBorderTransformation extends BitmapTransformation {
    public final int color;
    public final int strokeWidth;

    public CircleBorderTransformation() {
        // Density is scaled before truncation: 2.75 gives (int)(4*2.75) = 11 px. -16777216 is 0xFF000000,
        // opaque black.
        this((int)(4 * Resources.getSystem().getDisplayMetrics().density), -16777216);
    }

    public CircleBorderTransformation(int strokeWidth, int color) {
        super();
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if(other instanceof CircleBorderTransformation) {
            CircleBorderTransformation that = ((CircleBorderTransformation)other);
            equal = that.strokeWidth != this.strokeWidth || that.color != this.color ? false : true;
        }
        else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap source, int width, int height) {
        // Drawing uses the size of the cropped result, not the source size.
        Bitmap result = TransformationUtils.circleCrop(pool, source, width, height);
        // The cropped bitmap keeps the source's density, so it is scaled the same way when drawn.
        result.setDensity(source.getDensity());
        Paint paint = new Paint();
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.STROKE);
        float stroke = ((float)this.strokeWidth);
        paint.setStrokeWidth(stroke);
        paint.setAntiAlias(true);
        // A stroke is centered on its path, so the radius is reduced by half the stroke to keep
        // the ring inside the bitmap: for 100x100 and stroke 11, the radius is 50 - 5.5 = 44.5,
        // and the outer edge lands at 50.
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, ((float)Math.max(result.getWidth(), result.getHeight())) / 2f - stroke / 2f, paint);
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, so equal instances always hash alike.
        return this.strokeWidth * 100 + StringDecoder.decode("jeeosrBatwgnoiosnbttCroplrohra.nWn.rCdi.itodpre.Tfcafraesmra.iefsam1li").hashCode() + this.color + 10;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The same decoded string is followed by both fields, so any change in width or color
        // gives a different disk cache key.
        digest.update((StringDecoder.decode("jeeosrBatwgnoiosnbttCroplrohra.nWn.rCdi.itodpre.Tfcafraesmra.iefsam1li") + this.strokeWidth + this.color).getBytes(Key.CHARSET));
    }
}
