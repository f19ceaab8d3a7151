/*
 * Draws a closed ring stroked with a sweep gradient and places a bitmap icon on the ring at its
 * rightmost point. The constructor fixes the stroke width, the gradient colors and the icon size.
 * onMeasure derives the arc rectangle, the gradient shader and the icon center from the measured
 * size. onDraw only reads those values, so it depends on onMeasure having run first.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.prirerex.lib.images.CacheManager;
import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;

public final class SMCircleProgressBar extends ViewWrapper {
    public float height;
    public final RectF arcBounds;
    public final Paint arcPaint;
    public final Rect bounds;
    public double centerX;
    public double centerY;
    /**
     * The five colors are spread evenly around the gradient, because onMeasure passes no positions
     * array.
     */
    public final int[] gradientColors;
    public final int iconHeight;
    public final Bitmap iconBitmap;
    public final Paint iconPaint;
    public final int iconWidth;
    public final float strokeWidth;
    /**
     * Fixed at 360, so onDraw always draws a closed ring.
     */
    public final float sweepAngle;
    public float width;

    public SMCircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.sweepAngle = 360.0f;
        // densityDpi / 160f keeps the fractional ratio. At 480dpi the stroke is 3 * 4 = 12px, and
        // at 420dpi it is 2.625 * 4 = 10.5px.
        this.strokeWidth = getContext().getResources().getDisplayMetrics().densityDpi / 160f * 4.0f;
        this.arcBounds = new RectF();
        this.bounds = new Rect();
        this.arcPaint = new Paint();
        Paint paint = this.arcPaint;
        if (paint == null) {
            paint = null;
        }
        paint.setStyle(Paint.Style.STROKE);
        Paint paint3 = this.arcPaint;
        if (paint3 == null) {
            paint3 = null;
        }
        paint3.setStrokeWidth(this.strokeWidth);
        Paint paint4 = this.arcPaint;
        if (paint4 == null) {
            paint4 = null;
        }
        paint4.setAntiAlias(true);
        this.gradientColors = new int[5];
        int[] iArr = this.gradientColors;
        if (iArr == null) {
            iArr = null;
        }
        // Each entry is parsed from a decoded string, and Color.parseColor throws
        // IllegalArgumentException if a decoded value is not a valid color.
        iArr[0] = Color.parseColor(StringDecoder.decode("#6C57F2"));
        int[] iArr2 = this.gradientColors;
        if (iArr2 == null) {
            iArr2 = null;
        }
        iArr2[1] = Color.parseColor(StringDecoder.decode("#F05156"));
        int[] iArr3 = this.gradientColors;
        if (iArr3 == null) {
            iArr3 = null;
        }
        iArr3[2] = Color.parseColor(StringDecoder.decode("#FCB63A"));
        int[] iArr4 = this.gradientColors;
        if (iArr4 == null) {
            iArr4 = null;
        }
        iArr4[3] = Color.parseColor(StringDecoder.decode("#B3F5321E"));
        int[] iArr5 = this.gradientColors;
        if (iArr5 == null) {
            iArr5 = null;
        }
        iArr5[4] = Color.parseColor(StringDecoder.decode("#00000000"));
        Resources res = getContext().getResources();
        int id = R.mipmap.l20;
        this.iconBitmap = CacheManager.decodeBitmap(res, id);
        // The icon size is read once here and drives both the arc inset and the icon placement in
        // onMeasure.
        this.iconWidth = this.iconBitmap.getWidth();
        this.iconHeight = this.iconBitmap.getHeight();
        this.iconPaint = new Paint();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = this.arcBounds;
        if (rectF == null) {
            rectF = null;
        }
        float f8 = this.sweepAngle;
        Paint paint = this.arcPaint;
        if (paint == null) {
            paint = null;
        }
        // The arc starts at 0 degrees (3 o'clock) and sweeps clockwise, which is where the sweep
        // gradient begins.
        canvas.drawArc(rectF, 0.0f, f8, false, paint);
        Rect rect = this.bounds;
        Rect rect2 = rect == null ? null : rect;
        double d8 = this.centerX;
        int i2 = this.iconWidth;
        // The icon box is centered on (centerX, centerY) using integer half sizes. An odd width of
        // 49 gives a half of 24, so the box is 48 wide and the bitmap is scaled slightly.
        rect2.left = (int) (d8 - (i2 / 2));
        Rect rect3 = rect == null ? null : rect;
        double d9 = this.centerY;
        int i8 = this.iconHeight;
        rect3.top = (int) (d9 - (i8 / 2));
        Rect rect4 = rect == null ? null : rect;
        rect4.right = (int) (d8 + (i2 / 2));
        rect4.bottom = (int) (d9 + (i8 / 2));
        Bitmap bitmap = this.iconBitmap;
        Bitmap bitmap2 = bitmap == null ? null : bitmap;
        Rect rect5 = rect == null ? null : rect;
        Paint paint2 = this.iconPaint;
        // A null source rectangle draws the whole bitmap scaled into the destination box.
        canvas.drawBitmap(bitmap2, (Rect) null, rect5, paint2 == null ? null : paint2);
    }

    @Override
    public final void onMeasure(int i2, int i8) {
        super.onMeasure(i2, i8);
        // The sizes come straight from the measure specs, whatever their mode.
        this.width = View.MeasureSpec.getSize(i2);
        this.height = View.MeasureSpec.getSize(i8);
        RectF rectF = this.arcBounds;
        if (rectF == null) {
            rectF = null;
        }
        float f8 = 2f;
        // The arc is inset by half the stroke plus half the icon so both fit inside the view. With
        // a stroke of 12 and an icon of 48 the inset is 30, so a view 300px wide gets an arc from
        // 30 to 270.
        float strokeWidth = (this.strokeWidth + this.iconWidth) / f8;
        rectF.left = strokeWidth;
        if (rectF == null) {
            rectF = null;
        }
        rectF.top = strokeWidth;
        if (rectF == null) {
            rectF = null;
        }
        rectF.right = this.width - strokeWidth;
        if (rectF == null) {
            rectF = null;
        }
        rectF.bottom = this.height - strokeWidth;
        // Centered on the view, so the colors turn around the ring's center.
        SweepGradient sweepGradient = new SweepGradient(this.width / f8, this.height / f8, this.gradientColors, null);
        Paint paint = this.arcPaint;
        if (paint == null) {
            paint = null;
        }
        paint.setShader(sweepGradient);
        double d8 = (this.width - this.iconWidth) / f8;
        float f9 = 0.0f;
        // The icon is placed at angle 0 on an ellipse whose radii are (size minus icon)/2. For a
        // 300x300 view and a 48px icon this gives a center of (276, 150), so the icon's right edge
        // meets the view's edge.
        this.centerX = (Math.cos(Math.toRadians(f9)) * d8) + (this.width / f8);
        this.centerY = (Math.sin(Math.toRadians(f9)) * ((this.height - this.iconHeight) / f8)) + (this.height / f8);
    }
}
