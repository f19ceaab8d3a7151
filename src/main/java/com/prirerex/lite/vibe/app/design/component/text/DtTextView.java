package com.prirerex.lite.vibe.app.design.component.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.typography.DtFontStyle;

/** The design system's text view: a TextView whose weight is set through a DtFontStyle. */
public class DtTextView extends AppCompatTextView {
    /** The font style a new view starts with (DtFontStyle.Regular's ordinal). */
    public static int defaultState = DtFontStyle.Regular.ordinal();

    public DtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDtFontStyle(DtFontStyle style) {
        setTypeface(Typeface.create(getTypeface(), style == DtFontStyle.Bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
