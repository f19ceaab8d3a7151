/*
 * A text label that is GONE in HIDE and otherwise shows white text on a background chosen by
 * state. The caller sets the text.
 */
package com.prirerex.lite.vibe.app.internal.widget.intimacy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The label on a contact row that warns that the intimacy with the contact is running out or has dropped. */
public class ContactIntimacyTipsLabelView extends AppCompatTextView {

    public enum TipsState {
        HIDE,
        ALMOST_EXPIRED,
        REDUCED
    }

    private TipsState state = TipsState.HIDE;

    public ContactIntimacyTipsLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forcing HIDE here makes the label start GONE, whatever the layout set.
        setState(TipsState.HIDE);
    }

    public TipsState getState() {
        return state;
    }

    public void setState(TipsState state) {
        this.state = state;
        // HIDE only hides the label. The old colours stay until a visible state is set again.
        if (state == TipsState.HIDE) {
            setVisibility(View.GONE);
            return;
        }
        setTextColor(Color.WHITE);
        setBackgroundColor(state == TipsState.ALMOST_EXPIRED ? Color.rgb(0xF5, 0x7C, 0x00) : Color.rgb(0xC6, 0x28, 0x28));
        setVisibility(View.VISIBLE);
    }
}
