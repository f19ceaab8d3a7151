package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The skinnable TextView: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a TextView.
 */
public class TextViewWrapper extends TextView {

    public TextViewWrapper(Context context) {
        super(context);
    }

    public TextViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
