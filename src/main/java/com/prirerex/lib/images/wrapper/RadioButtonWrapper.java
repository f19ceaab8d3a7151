package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The skinnable RadioButton: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a RadioButton.
 */
public class RadioButtonWrapper extends RadioButton {

    public RadioButtonWrapper(Context context) {
        super(context);
    }

    public RadioButtonWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadioButtonWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
