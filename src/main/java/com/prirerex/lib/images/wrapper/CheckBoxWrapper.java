package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The skinnable CheckBox: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a CheckBox.
 */
public class CheckBoxWrapper extends CheckBox {

    public CheckBoxWrapper(Context context) {
        super(context);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
