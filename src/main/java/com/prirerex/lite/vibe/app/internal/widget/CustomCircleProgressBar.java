/*
 * A circular progress view that draws a full ring, an arc for the current progress starting at the
 * bottom of the circle, and a seconds label in the center. The circleProgressBar styleable sets
 * its size, colors and maxProgress. startAnimation drives progress from 0 to maxProgress over 10
 * seconds through a ChatViewModel update listener, and onDetachedFromWindow cancels that animator.
 * The arc color changes from lowColor to highColor once progress passes 30.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import StringDecoder.StringDecoder;

import app.support.TextBuilders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core4.DensityUtils;

import com.prirerex.lib.images.wrapper.ViewWrapper;
import com.prirerex.lite.vibe.app.R;

import androidx.core.content.ContextCompat;

public class CustomCircleProgressBar extends ViewWrapper {
    public MaxTimeListener maxTimeListener;
    public final Paint paint;
    /**
     * Current value, in the same units as maxProgress and read by onDraw and getProgressText. It
     * starts at styleable index 3, default 0.
     */
    public float progress;
    public ValueAnimator progressAnimator;
    public final float radius;
    public final int ringColor;
    public final int textColor;
    public final float textSize;
    public final float strokeWidth;
    public final int lowColor;
    public final int highColor;
    public final int maxProgress;

    public CustomCircleProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Truncates progress/10 to an int and appends "s", so with maxProgress 100 over the 10-second
     * animation it counts seconds: progress 45.7 gives "4s". Above 97 it returns a fixed string
     * instead.
     */
    private String getProgressText() {
        return this.progress > 97.0f ? StringDecoder.decode("1s0") : TextBuilders.appendCount(new StringBuilder(), (int) (this.progress / 10.0f), "s");
    }

    /**
     * Animates linearly from 0 to maxProgress over 10000 ms, and the ChatViewModel listener
     * receives each frame's value. Only the latest animator is kept in progressAnimator, and that
     * is the one onDetachedFromWindow cancels.
     */
    public final void startAnimation() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, (float) this.maxProgress);
        this.progressAnimator = ofFloat;
        ofFloat.addUpdateListener(new ChatViewModel(this));
        this.progressAnimator.setDuration(10000);
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.start();
    }

    /**
     * Synchronized on this, like the cancel block in onDetachedFromWindow.
     */
    public synchronized float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this) {
            ValueAnimator valueAnimator = this.progressAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        Paint paint2 = this.paint;
        paint2.setColor(this.ringColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(this.strokeWidth);
        paint2.setAntiAlias(true);
        float f = (float) width;
        canvas.drawCircle(f, f, this.radius, paint2);
        if (this.progress > 30.0f) {
            paint2.setColor(this.highColor);
        } else {
            paint2.setColor(this.lowColor);
        }
        float f2 = this.radius;
        RectF rectF = new RectF(f - f2, f - f2, f + f2, f + f2);
        // The sweep is progress/maxProgress of 360 degrees, clockwise from 90 (the bottom).
        // Example: progress 25 of 100 gives a 90-degree arc.
        canvas.drawArc(rectF, 90.0f, (this.progress / ((float) this.maxProgress)) * 360.0f, false, paint2);
        Rect rect = new Rect();
        paint2.setColor(this.textColor);
        paint2.setTextSize(this.textSize);
        String progressText = getProgressText();
        paint2.setStyle(Paint.Style.FILL);
        paint2.getTextBounds(progressText, 0, progressText.length(), rect);
        Paint.FontMetricsInt fontMetricsInt = paint2.getFontMetricsInt();
        // Center the text horizontally and vertically.
        canvas.drawText(progressText, (float) ((getMeasuredWidth() / 2) - (rect.width() / 2)), (float) ((((getMeasuredHeight() - fontMetricsInt.bottom) + fontMetricsInt.top) / 2) - fontMetricsInt.top), paint2);
    }

    /**
     * Each axis uses the given size when its mode is EXACTLY (1073741824). Otherwise it uses the
     * diameter plus one stroke width, so the whole stroke fits: a 37.5 dp radius and 3 dp stroke
     * give 78 dp. An AT_MOST bound is not applied.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        int i3;
        int i4;
        int size = View.MeasureSpec.getSize(i);
        if (View.MeasureSpec.getMode(i) == 1073741824) {
            i3 = size;
        } else {
            i3 = (int) ((this.radius * 2.0f) + this.strokeWidth);
        }
        int size2 = View.MeasureSpec.getSize(i2);
        if (View.MeasureSpec.getMode(i2) == 1073741824) {
            i4 = size2;
        } else {
            i4 = (int) ((this.radius * 2.0f) + this.strokeWidth);
        }
        setMeasuredDimension(i3, i4);
    }

    /**
     * Passes 0 as defStyle to super and to obtainStyledAttributes; the argument i is not used.
     * Each attribute falls back to a dp or color default. The TypedArray is recycled once read,
     * and one Paint is shared by every drawing step.
     */
    public CustomCircleProgressBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.circleProgressBar, 0, 0);
        this.radius = obtainStyledAttributes.getDimension(2, DensityUtils.dpToPx(getContext(), 37.5f));
        this.ringColor = obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.f8o));
        this.textColor = obtainStyledAttributes.getColor(6, ContextCompat.getColor(getContext(), R.color.cgw));
        this.lowColor = obtainStyledAttributes.getColor(5, ContextCompat.getColor(getContext(), R.color.fny));
        this.highColor = obtainStyledAttributes.getColor(4, ContextCompat.getColor(getContext(), R.color.f38));
        this.textSize = obtainStyledAttributes.getDimension(7, DensityUtils.dpToPx(getContext(), 14.0f));
        this.strokeWidth = obtainStyledAttributes.getDimension(8, DensityUtils.dpToPx(getContext(), 3.0f));
        this.progress = obtainStyledAttributes.getFloat(3, 0.0f);
        this.maxProgress = obtainStyledAttributes.getInt(1, 100);
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
    }

    public interface MaxTimeListener {
    }

    public void setMaxTimeListener(MaxTimeListener maxTimeListener2) {
        this.maxTimeListener = maxTimeListener2;
    }
}
