/*
 * Draws a plain string on one line and, when it is wider than the view, scrolls it leftward
 * without end using two copies one gap apart. updateMetrics measures the string with the paint and
 * records whether it overflows the current width. restartAnimation turns those numbers into a
 * repeating linear ValueAnimator, whose value onDraw uses as the scroll offset. Setters and size
 * changes remeasure before restarting, since the animator's end value depends on text width and
 * spacing. The text color is kept on the paint, and drawing uses drawText with a baseline computed
 * from the text bounds.
 */
package com.prirerex.lite.vibe.app.live.view;

import util.StringDecoder2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;

import app.text.typeface.TypefaceCache;


import app.banner4.MarqueeRedrawListener;
import StringDecoder.StringDecoder;

public final class InfiniteHorizontalMarqueeTextView extends ViewWrapper {

    public static final int DEFAULT_FLAGS = 0;

    public final TextPaint paint;
    /**
     * Filled in place by getTextBounds; onDraw uses its height and bottom to place the baseline.
     */
    public final Rect textBounds;

    public ValueAnimator animator;
    public long durationMillis;
    public long startDelayMillis;
    public String text;
    public float textSizePx;
    public int textColor;
    public float spacingPx;

    public float textWidth;
    public float textHeight;
    /**
     * Compared against getWidth(), which is 0 before the first size change, so non-empty text
     * counts as overflowing until onSizeChanged remeasures.
     */
    public boolean overflowing;

    public InfiniteHorizontalMarqueeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteHorizontalMarqueeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceCache.loadTypeface(context.getAssets(), StringDecoder.decode("fnlsrnotaof.n_mtf/tto")));

        textBounds = new Rect();

        durationMillis = 12000L;
        startDelayMillis = 1300L;
        // Defaults are assigned before the attribute block because the setters it calls read text,
        // spacing, duration and delay.
        text = StringDecoder.decode("");
        textSizePx = getDensity() * 9f;
        textColor = context.getColor(R.color.cku);
        spacingPx = 50 * getDensity();

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.styleableAttrs69, defStyle, 0);
        try {
            // getString returns null for an unset attribute, so the decoded default is used
            // instead; a null text would make updateMetrics fail on text.length().
            setText(a.getString(3) != null ? a.getString(3) : StringDecoder.decode(""));
            setTextSizePx(a.getDimension(5, getDensity() * 9f));
            // The attribute indices are 3 text, 5 size, 4 color, 0 duration, 2 delay and 1
            // spacing.
            setTextColor(a.getColor(4, context.getColor(R.color.cku)));
            setDurationMillis(a.getInt(0, 12000));
            setStartDelayMillis(a.getInt(2, 1300));
            setSpacingPx(a.getDimension(1, getDensity() * 50f));
        } finally {
            a.recycle();
        }
    }

    private float getDensity() {
        final DisplayMetrics metrics = getDisplayMetrics();
        return metrics != null ? metrics.density : 0f;
    }

    private DisplayMetrics getDisplayMetrics() {
        final Context ctx = getContext();
        final Resources res = ctx != null ? ctx.getResources() : null;
        return (res != null ? res : Resources.getSystem()).getDisplayMetrics();
    }

    public void updateMetrics() {
        if (text.length() == 0) {
            textWidth = 0f;
            textHeight = 0f;
            overflowing = false;
        } else {
            final TextPaint p = paint;
            p.getTextBounds(text, 0, text.length(), textBounds);
            // measureText gives the advance width used for scrolling, while the bounds height is
            // the ink height used for vertical placement and measurement.
            textWidth = p.measureText(text);
            textHeight = textBounds.height();
            overflowing = textWidth > getWidth();
        }
    }

    public void restartAnimation() {
        final ValueAnimator existing = animator;
        if (existing != null) {
            // Cancelled so it stops before a replacement is built; with empty text the method
            // returns and leaves the cancelled animator in the field.
            existing.cancel();
        }
        if (text.length() == 0) return;

        // With text 300 px wide and spacing 50, the offset runs from 0 to 350, where the second
        // copy lands on the first copy's starting spot and the loop repeats seamlessly;
        // non-overflowing text gets a range of 0 to 0.
        final ValueAnimator a = ValueAnimator.ofFloat(
                0f,
                overflowing ? (textWidth + spacingPx) : 0f
        );
        a.setDuration(durationMillis);
        a.setInterpolator(new LinearInterpolator());
        a.setStartDelay(startDelayMillis);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.addUpdateListener(new MarqueeRedrawListener(this));
        a.start();
        animator = a;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ValueAnimator existing = animator;
        if (existing != null) existing.cancel();
        animator = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when no animator exists; onDetachedFromWindow sets the field to null, so a
        // reattached view scrolls again.
        if (animator == null) restartAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMetrics();
        restartAnimation();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Without an exact height, uses the ink height or, for empty text, the font's descent
        // minus its negative ascent.
        final int measuredHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightMeasureSpec)
                : (textHeight > 0
                        ? (int) textHeight
                        : (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent)
                );

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // In AT_MOST mode the rounded text width is capped by the given size; in UNSPECIFIED mode
        // it is used as is.
        final int measuredWidth = widthMode == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(widthMeasureSpec)
                : widthMode == View.MeasureSpec.UNSPECIFIED
                        ? StringDecoder2.roundToInt(textWidth)
                        : Math.min(StringDecoder2.roundToInt(textWidth), widthSize);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (text.length() == 0) return;

        // The baseline is chosen to center the ink bounds: height 40 with bounds top -14 and
        // bottom 4 (height 18) gives y = 20 + 9 - 4 = 25, so the ink spans 11 to 29. height()/2 is
        // integer division, so an odd height drops half a pixel.
        final float y = (getHeight() / 2f) + (textBounds.height() / 2) - textBounds.bottom;

        if (!overflowing) {
            canvas.drawText(text, 0f, y, paint);
            return;
        }

        float x = 0f;
        final Object animatedValue = (animator != null) ? animator.getAnimatedValue() : null;
        if (animatedValue instanceof Float) {
            x = (Float) animatedValue;
        }

        canvas.drawText(text, -x, y, paint);
        // The second copy trails by textWidth + spacingPx, so it enters from the right as the
        // first scrolls away.
        canvas.drawText(text, -x + textWidth + spacingPx, y, paint);
    }

    public void setText(String text) {
        this.text = text;
        updateMetrics();
        restartAnimation();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextSizePx(final float px) {
        textSizePx = px;
        paint.setTextSize(px);
        updateMetrics();
        restartAnimation();
        // Size changes the measured width and height, so a layout pass is requested too.
        requestLayout();
        invalidate();
    }

    public float getTextSizePx() {
        return textSizePx;
    }

    public void setTextColor(final int color) {
        textColor = color;
        paint.setColor(color);
        // Color affects no measurement, so only a redraw is needed.
        invalidate();
    }

    public void setTextColorResource(final int colorRes) {
        setTextColor(getContext().getColor(colorRes));
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDurationMillis(final long millis) {
        durationMillis = millis;
        final ValueAnimator existing = animator;
        // Changes the running animator in place without restarting, since the scroll range does
        // not depend on duration.
        if (existing != null) existing.setDuration(millis);
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public void setStartDelayMillis(final long millis) {
        startDelayMillis = millis;
        final ValueAnimator existing = animator;
        if (existing != null) existing.setStartDelay(millis);
    }

    public long getStartDelayMillis() {
        return startDelayMillis;
    }

    /**
     * The animator's end value is fixed when it is created, so a new spacing restarts the scroll.
     */
    public void setSpacingPx(final float px) {
        spacingPx = px;
        updateMetrics();
        restartAnimation();
        invalidate();
    }

    public float getSpacingPx() {
        return spacingPx;
    }
}
