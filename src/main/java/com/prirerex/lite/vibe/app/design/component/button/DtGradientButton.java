package com.prirerex.lite.vibe.app.design.component.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prirerex.lite.vibe.app.design.component.text.DtTextView;

/**
 * The design system's main action button: a DtTextView (so the click wrappers that take a
 * DtTextView accept it) whose label sits centred, as on a button.
 */
public class DtGradientButton extends DtTextView {
    public DtGradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
