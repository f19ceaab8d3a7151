/*
 * A SurfaceView that measures itself to match aspectRatio, enlarging one side of the given size. A
 * ratio of 0 keeps the given width and height unchanged.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import StringDecoder.StringDecoder;

import app.livecall.MiscUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

public final class AutoFitSurfaceView extends SurfaceView {
    /**
     * Ratio used by onMeasure; 0 turns the adjustment off. A new value takes effect on the next
     * measure pass.
     */
    public float aspectRatio;

    public AutoFitSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        float f = this.aspectRatio;
        if (f == 0.0f) {
            setMeasuredDimension(size, size2);
            return;
        }
        // The ratio is inverted when the view is not wider than it is tall. Example: ratio 0.75 at
        // 1080x1920 gives f ≈ 1.333 and f3 = 2560. Since 1080 < 2560 the width becomes 2560, and
        // the result is 2560x1920.
        if (size <= size2) {
            f = 1.0f / f;
        }
        float f2 = (float) size;
        float f3 = ((float) size2) * f;
        // Grow the side that is too short for the aspect ratio.
        if (f2 < f3) {
            size = StringDecoder.roundToInt(f3);
        } else {
            size2 = StringDecoder.roundToInt(f2 / f);
        }
        Log.d("AutoFitSurfaceView", logfmt.LogFormat.appendLabeled("M o dssn:mteandueseeisr i", new StringBuilder(), size, "  x", size2));
        setMeasuredDimension(size, size2);
    }
}
