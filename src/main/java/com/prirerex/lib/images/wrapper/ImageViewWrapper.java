package com.prirerex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The skinnable ImageView: the app's inflater factory (app.views.FontViewFactory) creates it in place
 * of the plain widget and applies the skin's font and colours to it. It behaves as a ImageView.
 */
public class ImageViewWrapper extends ImageView {

    public ImageViewWrapper(Context context) {
        super(context);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
