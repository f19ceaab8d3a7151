/*
 * Produces a copy of the source bitmap clipped to a rounded rectangle, with an optional stroked
 * border, for use as a Glide bitmap transformation. transform first paints an opaque rounded-rect
 * mask. It then draws the source through SRC_IN so only pixels inside the mask survive, and last
 * strokes the border on top. The five configuration fields feed the disk cache key and equals, so
 * transforms with identical settings are treated as the same cached result.
 */
package image.transform;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import kotlin.ranges.RangesKt;

import StringDecoder.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.security.MessageDigest;

import app.ui12.ViewAndNetUtil;

/**
 * 圆角变换
 */
public final class RoundedCornerTransform extends BitmapTransformation {
    public final float radius;
    public final float borderWidth;
    public final int borderColor;
    public final boolean insideBorder;
    public final int margin;

    /**
     * 圆角
     *
     * @param radius      圆角半径（px）
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    public RoundedCornerTransform(float radius, float borderWidth, int borderColor) {
        // Uses an inset content area (insideBorder true) and no margin.
        this(radius, borderWidth, true, borderColor, 0);
    }

    /**
     * 圆角
     *
     * @param radius       圆角半径（px）
     * @param borderWidth  边框宽度
     * @param insideBorder true -- 内容区域内缩 borderWidth, false -- 内容铺满整个区域
     * @param borderColor  边框颜色
     * @param margin       边界扩大，原图按 margin 向四周放大绘制
     */
    public RoundedCornerTransform(float radius, float borderWidth, boolean insideBorder, int borderColor, int margin) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.insideBorder = insideBorder;
        this.borderColor = borderColor;
        this.margin = margin;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's own dimensions; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With insideBorder the mask is inset by borderWidth on every side, e.g. a 100x100 source
        // with borderWidth 4 gives a mask from 4,4 to 96,96; otherwise it covers the whole bitmap.
        RectF rectF = new RectF(insideBorder ? borderWidth : 0, insideBorder ? borderWidth : 0, insideBorder ? width - borderWidth : width, insideBorder ? height - borderWidth : height);

        // Inside mode shrinks the corner so it follows the inset edge, e.g. radius 10 and border 4
        // give 6, while radius 3 and border 4 clamp to 0; outside mode grows a positive radius by
        // one dp in pixels and leaves zero or negative radii as is.
        float realRadius = insideBorder ? RangesKt.coerceAtLeast(radius - borderWidth, 0f) : radius > 0.0f ? ViewAndNetUtil.dpToPxInt(1) + radius : radius;
        canvas.drawRoundRect(rectF, realRadius, realRadius, paint);

        // 以圆角区域为绘制内容
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 原图裁圆角
        canvas.drawBitmap(toTransform, new Rect(0, 0, toTransform.getWidth(), toTransform.getHeight()),
                new Rect(-margin, -margin, toTransform.getWidth() + margin, toTransform.getHeight() + margin), paint);
        if (borderWidth > 0.0f) {
            // 绘制边框
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the bitmap.
            rectF = new RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
            // The border uses the configured radius, not the adjusted one used for the mask.
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return bitmap;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Appending every field to a fixed decoded identifier gives each distinct setting its own
        // disk cache entry.
        messageDigest.update((StringDecoder.decode("RoatnrroemdrnniroTuonCdsf1.sea") + radius
                + borderWidth + borderColor + insideBorder + margin).getBytes(Key.CHARSET));
    }

    @Override
    public int hashCode() {
        // Only colour and the integer parts of width and radius are mixed in; since equals
        // compares these too, equal transforms still hash equally.
        return StringDecoder.decode("RoatnrroemdrnniroTuonCdsf1.sea").hashCode() + borderColor
                + (int) borderWidth + (int) radius;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornerTransform) {
            RoundedCornerTransform other = (RoundedCornerTransform) o;
            return (other.borderColor == borderColor && other.borderWidth == borderWidth &&
                    other.radius == radius && other.insideBorder == insideBorder && other.margin == margin);
        }
        return false;
    }
}
