package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The skinnable ConstraintLayout: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a ConstraintLayout.
 */
public class ConstraintLayoutWrapper extends ConstraintLayout {

    public ConstraintLayoutWrapper(Context context) {
        super(context);
    }

    public ConstraintLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
