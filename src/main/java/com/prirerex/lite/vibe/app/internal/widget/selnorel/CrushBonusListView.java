package com.prirerex.lite.vibe.app.internal.widget.selnorel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The photo wall's crush bonus entry: a row with the countdown's hours, minutes and seconds, which
 * SelnoRelController sets once a second (and shows, hides and makes clickable).
 */
public final class CrushBonusListView extends LinearLayout {
    public final TextView hoursText;
    public final TextView minutesText;
    public final TextView secondsText;

    public CrushBonusListView(Context context) {
        this(context, null);
    }

    public CrushBonusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hoursText = new TextView(context);
        minutesText = new TextView(context);
        secondsText = new TextView(context);
        addView(hoursText);
        addView(minutesText);
        addView(secondsText);
    }
}
