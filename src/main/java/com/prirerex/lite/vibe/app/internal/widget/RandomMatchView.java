/*
 * Inflates its layout into this ConstraintLayout and exposes the match text view through the
 * public matchText field. The class holds no other state and no binding logic.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class RandomMatchView extends ConstraintLayoutWrapper {
    public static final int defaultState = 0;
    public final TextView matchText;

    public RandomMatchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.sgh, this);
        this.matchText = (TextView) findViewById(R.id.hlv);
    }
}
