/*
 * Maps a server status code to a coloured oval background on a plain View, or hides the view when
 * the code maps to offline.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.settings4.UserStatus2;

/** A dot that shows a user's online state (the server's user_status code); hidden while offline. */
public class UserStatusView extends View {

    public UserStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The raw code goes through UserProperties.getUserStatus, so the colour follows the mapped
     * UserStatus2. Each call builds a new drawable and replaces the background.
     */
    public void setData(int userStatus) {
        UserStatus2 status = UserProperties.getUserStatus(userStatus);
        // Offline returns before any drawable is built: the old background stays, but the view is
        // GONE. A later call with another status makes it VISIBLE again.
        if (status == UserStatus2.Offline) {
            setVisibility(View.GONE);
            return;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        switch (status) {
            case Online:
                dot.setColor(Color.rgb(0x2E, 0xC4, 0x5A));
                break;
            case Busy:
                dot.setColor(Color.rgb(0xF5, 0xA6, 0x23));
                break;
            case Live:
                dot.setColor(Color.rgb(0xE5, 0x39, 0x35));
                break;
            // Every UserStatus2 value other than Offline and the three named cases lands here.
            default:
                dot.setColor(Color.rgb(0x8E, 0x44, 0xAD));
                break;
        }
        setBackground(dot);
        setVisibility(View.VISIBLE);
    }
}
