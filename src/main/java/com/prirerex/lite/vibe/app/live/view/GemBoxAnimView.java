package com.prirerex.lite.vibe.app.live.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;

import java.util.HashMap;

import uiutil.UiUtils;

public final class GemBoxAnimView extends ConstraintLayoutWrapper {
    public ImageViewWrapper gemImage;
    /**
     * Per-child positions, empty at construction.
     */
    public final HashMap<View, PointF> positions;
    public final int offsetPx;
    public GemBoxAnimView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GemBoxAnimView(Context context, AttributeSet attributeSet,
        int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.positions = new HashMap<>();
        // 8 dp converted to pixels once; the int cast drops any fractional pixel.
        int offset = (int) UiUtils.dpToPx(8);
        this.offsetPx = offset;
    }

    /** The flying gem icon (the game box's names: wrapperView = {@link #gemImage}). */
    public ImageViewWrapper getWrapperView() {
        return gemImage;
    }

    public void setWrapperView(ImageViewWrapper view) {
        this.gemImage = view;
    }

    /** {@link #positions}: each child's first translation, where its flights start. */
    public HashMap<View, PointF> getOriginPositions() {
        return positions;
    }

    /** {@link #offsetPx}: the flight's horizontal/vertical offset in pixels. */
    public int getOffsetX() {
        return offsetPx;
    }
}
