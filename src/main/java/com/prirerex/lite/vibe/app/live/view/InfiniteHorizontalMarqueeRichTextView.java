/*
 * Draws a styled CharSequence on a single unwrapped line and, when the text is wider than the
 * view, scrolls it leftward without end. updateLayout builds a StaticLayout and records the text's
 * width and height, and whether it overflows the current width. restartAnimation then builds a
 * repeating linear ValueAnimator from those numbers, and onDraw reads its value each frame as the
 * scroll offset, painting two copies one gap apart. New text, text size, spacing and size changes
 * all rerun updateLayout before restartAnimation, because the animator's end value comes from the
 * measurements.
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
import android.text.Layout;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.prirerex.lib.images.wrapper.ViewWrapper;

import app.text.typeface.TypefaceCache;

import com.prirerex.lite.vibe.app.R;

import app.banner4.RichMarqueeRedrawListener;
import StringDecoder.StringDecoder;

public final class InfiniteHorizontalMarqueeRichTextView extends ViewWrapper {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Shared by layout building, measurement and drawing; its text size changes only through
     * setTextSizePx.
     */
    public final TextPaint paint;
    public final Rect textBounds;

    /**
     * Current scroll animator, or null after detach; onDraw reads its animated value as the
     * horizontal offset.
     */
    public ValueAnimator animator;
    public long durationMillis;
    public long startDelayMillis;
    public float textSizePx;
    public float spacingPx;

    public CharSequence text;

    /**
     * Single-line layout of text, null whenever text is empty.
     */
    public StaticLayout layout;
    public float textWidth;
    public float textHeight;
    /**
     * True when textWidth exceeds the view's current width, and chooses between a static draw and
     * the two-copy scroll. Before the first size change the width is 0, so any non-empty text
     * counts as overflowing until onSizeChanged recomputes it.
     */
    public boolean overflowing;

    public InfiniteHorizontalMarqueeRichTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceCache.loadTypeface(context.getAssets(), StringDecoder.decode("fnlsrnotaof.n_mtf/tto")));

        textBounds = new Rect();

        // text must be non-null before the attributes below are applied, since each setter calls
        // updateLayout and restartAnimation, which read text.length().
        text = new SpannedString(StringDecoder.decode(""));
        durationMillis = 12000L;
        startDelayMillis = 1300L;
        // Scaled by screen density: at density 2 this gives 18 px text and a 100 px gap.
        textSizePx = getDensity() * 9f;
        spacingPx = 50 * getDensity();

        // Attribute values override the defaults: index 5 is text size, 0 duration, 2 start delay
        // and 1 spacing, each falling back to the same default as above.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.styleableAttrs69, defStyle, 0);
        try {
            setTextSizePx(a.getDimension(5, getDensity() * 9f));
            setDurationMillis(a.getInt(0, 12000));
            setStartDelayMillis(a.getInt(2, 1300));
            setSpacingPx(a.getDimension(1, getDensity() * 50f));
        } finally {
            a.recycle();
        }
    }

    private float getDensity() {
        final DisplayMetrics metrics = getDisplayMetrics();
        // With no metrics the density is 0, which turns every density-based default into 0 px.
        return metrics != null ? metrics.density : 0f;
    }

    private DisplayMetrics getDisplayMetrics() {
        final Context ctx = getContext();
        final Resources res = ctx != null ? ctx.getResources() : null;
        // Uses the system resources when the view's context gives none.
        return (res != null ? res : Resources.getSystem()).getDisplayMetrics();
    }

    public void updateLayout() {
        if (text.length() == 0) {
            layout = null;
            textWidth = 0f;
            textHeight = 0f;
            overflowing = false;
            return;
        }

        final CharSequence seq = text;
        final TextPaint p = paint;
        // A width of Integer.MAX_VALUE keeps the text from wrapping, so the layout has one line
        // whose width is the full text width.
        final StaticLayout staticLayout = StaticLayout.Builder.obtain(seq, 0, seq.length(), p, Integer.MAX_VALUE)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .build();
        layout = staticLayout;
        textWidth = staticLayout != null
                ? staticLayout.getLineWidth(0)
                : p.measureText(text.toString());
        if (layout != null) {
            textHeight = layout.getHeight();
        } else {
            p.getTextBounds(text.toString(), 0, text.length(), textBounds);
            textHeight = textBounds.height();
        }
        overflowing = textWidth > getWidth();
    }

    public void restartAnimation() {
        final ValueAnimator existing = animator;
        if (existing != null) {
            // Cancelled first so an old animator does not keep running beside the new one; with
            // empty text the cancelled animator stays in the field.
            existing.cancel();
        }
        if (text.length() == 0) return;

        // The offset runs from 0 to one text width plus the gap; for example, width 300 and
        // spacing 50 give 0 to 350. At 350 the second copy sits exactly where the first began, so
        // each repeat joins seamlessly. When the text fits, the end value is 0 and the offset
        // never moves.
        final ValueAnimator a = ValueAnimator.ofFloat(
                0f,
                overflowing ? (textWidth + spacingPx) : 0f
        );
        a.setDuration(durationMillis);
        a.setInterpolator(new LinearInterpolator());
        a.setStartDelay(startDelayMillis);
        a.setRepeatCount(ValueAnimator.INFINITE);
        // The listener is built around this view; onDraw picks up each new value through
        // animator.getAnimatedValue.
        a.addUpdateListener(new RichMarqueeRedrawListener(this));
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
        // Always rebuilds the scroll, so a view reattached after onDetachedFromWindow starts again
        // from offset 0.
        restartAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The overflow test depends on the new width, so measurements are redone before the
        // animator that uses them.
        updateLayout();
        restartAnimation();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Without an exact height, uses the layout height or, before any text is laid out, the
        // font's descent minus its negative ascent.
        final int measuredHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightMeasureSpec)
                : (textHeight > 0
                        ? (int) textHeight
                        : (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent)
                );

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // The wrap-content width is the rounded text width, capped by an AT_MOST size: text 120.4
        // px wide under a 100 px limit measures 100.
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

        final float centerY = getHeight() / 2f;

        if (!overflowing) {
            canvas.save();
            // Shifts the layout down so its middle sits on the view's middle: view height 40 and
            // layout height 18 give a top of 11.
            canvas.translate(0f, centerY - textHeight / 2);
            if (layout != null) layout.draw(canvas);
            canvas.restore();
            return;
        }

        float x = 0f;
        final Object animatedValue = (animator != null) ? animator.getAnimatedValue() : null;
        if (animatedValue instanceof Float) {
            x = (Float) animatedValue;
        }

        canvas.save();
        canvas.translate(-x, centerY - textHeight / 2);
        if (layout != null) layout.draw(canvas);
        canvas.restore();

        canvas.save();
        // The second copy trails the first by textWidth + spacingPx, filling the space the first
        // leaves as it scrolls off to the left.
        canvas.translate(-x + textWidth + spacingPx, centerY - textHeight / 2);
        if (layout != null) layout.draw(canvas);
        canvas.restore();
    }

    public void setSpannedText(final CharSequence text) {
        this.text = text;
        updateLayout();
        restartAnimation();
        invalidate();
    }

    public void setTextSizePx(final float px) {
        textSizePx = px;
        paint.setTextSize(px);
        updateLayout();
        restartAnimation();
        // Text size changes the measured width and height, so a layout pass is requested as well
        // as a redraw.
        requestLayout();
        invalidate();
    }

    public float getTextSizePx() {
        return textSizePx;
    }

    public void setDurationMillis(final long millis) {
        durationMillis = millis;
        final ValueAnimator existing = animator;
        // Updates the running animator in place; the scroll range is unchanged, so no restart is
        // needed.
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

    public void setSpacingPx(final float px) {
        // Spacing is part of the animator's end value, so the scroll restarts; onMeasure does not
        // use spacing, so no relayout is requested.
        spacingPx = px;
        updateLayout();
        restartAnimation();
        invalidate();
    }

    public float getSpacingPx() {
        return spacingPx;
    }
}
