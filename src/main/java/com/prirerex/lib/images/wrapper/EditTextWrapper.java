package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The skinnable EditText: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a EditText.
 */
public class EditTextWrapper extends EditText {

    public EditTextWrapper(Context context) {
        super(context);
    }

    public EditTextWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
