package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The skinnable FrameLayout: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a FrameLayout.
 */
public class FrameLayoutWrapper extends FrameLayout {

    public FrameLayoutWrapper(Context context) {
        super(context);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
