/*
 * Inflates its layout into itself and keeps references to an animated effect view, a message text
 * view and four image views. It also holds a BagResItem through a plain getter and setter; setting
 * it changes no view.
 */
package com.prirerex.lite.vibe.app.internal.widget.bag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class BagEnterMessageView extends FrameLayoutWrapper {
    public final AnimEffectView animView;
    public final TextView messageText;
    public final ImageView icon;
    public final ImageView decorImage;
    public final ImageView badgeImage;
    public final ImageView backgroundImage;
    /**
     * Set and read only through the accessors below; no view reads it.
     */
    public BagResItem bagResItem;

    public BagEnterMessageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is attached to this view, so the findViewById calls below search the inflated
        // children.
        LayoutInflaterProvider.from(context).inflate(R.layout.sf2, this, true);
        this.animView = findViewById(R.id.dkc);
        this.icon = findViewById(R.id.dyy);
        this.messageText = findViewById(R.id.dkj);
        this.decorImage = findViewById(R.id.o_d);
        this.badgeImage = findViewById(R.id.oh_);
        this.backgroundImage = findViewById(R.id.o69);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ow0);
        // Runs after the lookups so the effect view comes from the inflated layout; it is set to
        // loop 999 times.
        AnimEffectView animEffectView = this.animView;
        (animEffectView == null ? null : animEffectView).setLoop(999);
    }

    public final BagResItem getBagResItem() {
        return this.bagResItem;
    }

    public final void setBagResItem(BagResItem bagResItem) {
        this.bagResItem = bagResItem;
    }
}
