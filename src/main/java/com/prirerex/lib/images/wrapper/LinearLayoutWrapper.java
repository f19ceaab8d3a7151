package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The skinnable LinearLayout: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a LinearLayout.
 */
public class LinearLayoutWrapper extends LinearLayout {

    public LinearLayoutWrapper(Context context) {
        super(context);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
