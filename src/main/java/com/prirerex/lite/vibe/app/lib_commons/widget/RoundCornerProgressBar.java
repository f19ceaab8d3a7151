/*
 * Draws a progress bar through its superclass and can overlay the current progress value followed
 * by a percent sign, placed near the end of the filled part. Text colour, size and visibility come
 * from the roundCornerProgressBar styleable. Every draw also reports progress and max to a
 * registered listener.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.ProgressBarWrapper;

import com.prirerex.lite.vibe.app.R;
import app.ui12.ViewAndNetUtil;

public final class RoundCornerProgressBar extends ProgressBarWrapper {

    public OnProgressChangeListener progressChangeListener;
    public final Paint paint;
    public final boolean showText;
    /**
     * Pixel gap between the end of the filled part and the text's centre, produced by
     * ViewAndNetUtil.dpToPxFloat(30).
     */
    public final int textMargin = (int) ViewAndNetUtil.dpToPxFloat(30);


    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within this styleable array: 5 toggles the text, 6 sets its
        // colour and 7 sets its size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundCornerProgressBar);

        // 初始化画笔
        int textColor = a.getColor(6, Color.WHITE); // 文字颜色
        float textSize = a.getDimension(7, 10);  // 文字大小
        showText = a.getBoolean(5, false); //是否显示文字
        a.recycle();

        paint = new Paint();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showText) {
            int width = getWidth();
            int height = getHeight();
            // The arithmetic stays integer until the assignment. Width 300, progress 50 and max
            // 100 give 150 px filled, so the text is centred at max(150 - textMargin, 100).
            float progress = width * getProgress() / getMax();
            String progressText = getProgress() + "%";

            // 文本左侧至少留空100像素
            canvas.drawText(progressText, Math.max(progress - textMargin, 100), (float) (height / 2) + paint.getTextSize() / 2 - 5, paint);
        }

        // This runs on each onDraw, not only when progress changes, so a listener may receive the
        // same values repeatedly.
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChanged(getProgress(), getMax());
        }
    }

    public final void setOnProgressChangeListener(OnProgressChangeListener listener) {
        progressChangeListener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(int progress, int max);
    }
}
