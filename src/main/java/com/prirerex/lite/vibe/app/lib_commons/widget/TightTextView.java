/*
 * A TextView that shrinks its measured width when its first line is ellipsized, making it the
 * line's drawn width plus start and end padding, so no empty space is left after the ellipsis. It
 * only ever narrows the measured width.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

public final class TightTextView extends TextViewWrapper {
    public TightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLayout() != null
                && getLayout().getEllipsisCount(0) > 0) {
            int contentWidth = (int) getLayout().getLineWidth(0);
            int padding = getPaddingStart() + contentWidth + getPaddingEnd();
            // E.g. padding 8 + 8 and line width 120 gives 136, which replaces a measured width of
            // 160; a larger value is ignored.
            if (padding < getMeasuredWidth()) {
                setMeasuredDimension(padding, getMeasuredHeight());
            }
        }
    }
}
