/*
 * Group chat title bar: it inflates its layout into itself, caches the icon, badge, name and
 * member-count views, and sets a fixed background color. The setters write the group name and a
 * bracketed member count.
 */
package com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class ChatTitleGroupView extends ConstraintLayoutWrapper {
    public final View badgeView;
    public final TextView groupNameView;
    public final View iconView;
    public final TextView userNumView;

    public ChatTitleGroupView(final Context context, final AttributeSet set) {
        super(context, set);
        final LayoutInflater inflater = LayoutInflaterProvider.from(context);
        // Attaching to this view makes the layout's children its own, which every findViewById
        // call below depends on.
        inflater.inflate(R.layout.sfn, (ViewGroup) this, true);
        final View viewById = this.findViewById(R.id.o5c);
        this.iconView = viewById;
        final View viewById2 = this.findViewById(R.id.o33);
        this.badgeView = viewById2;

        final TextView groupNameView = (TextView) this.findViewById(R.id.hew);
        this.groupNameView = groupNameView;
        final TextView userNumView = (TextView) this.findViewById(R.id.hez);
        this.userNumView = userNumView;
        // Reads the color through the context, so the current configuration's resource value is
        // used.
        this.setBackgroundColor(context.getColor(R.color.f_a));
    }

    /**
     * Writes the name straight into the cached view; the layout must contain that id, or this call
     * fails.
     */
    public final void setGroupName(String groupNameView) {
        final TextView groupNameView2 = this.groupNameView;
        final TextView textView = groupNameView2;
        textView.setText((CharSequence) groupNameView);
    }

    public final void setUserNum(int n) {
        // Wraps the count in brackets; for example, 12 shows as (12) and 0 as (0).
        final String pair = "(" + n + ")";
        final TextView userNumView = this.userNumView;
        final TextView textView = userNumView;
        textView.setText(pair);
    }
}
