package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The skinnable ProgressBar: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a ProgressBar.
 */
public class ProgressBarWrapper extends ProgressBar {

    public ProgressBarWrapper(Context context) {
        super(context);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
