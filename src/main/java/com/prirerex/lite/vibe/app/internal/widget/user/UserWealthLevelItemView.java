/*
 * Inflates R.layout.sgs into this layout and keeps references to an icon, a badge image and a
 * level label for callers to fill. It has no behaviour of its own.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

public final class UserWealthLevelItemView extends ConstraintLayoutWrapper {
    public final ImageView badgeView;
    public final ImageView iconView;
    public final TextView levelText;

    public UserWealthLevelItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // View.inflate attaches the layout to this view, so the lookups below find its children.
        View.inflate(context, R.layout.sgs, this);
        this.iconView = (ImageView) findViewById(R.id.oh2);
        this.badgeView = (ImageView) findViewById(R.id.hcr);
        this.levelText = (TextView) findViewById(R.id.hqm);
    }
}
