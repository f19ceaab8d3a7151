package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The skinnable View: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a View.
 */
public class ViewWrapper extends View {

    public ViewWrapper(Context context) {
        super(context);
    }

    public ViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
