/*
 * A frame layout that draws a chat bubble: it inflates a text view and four corner image views,
 * then styles them from a ChatFrameRsc through Glide. With a resource, the background bitmap goes
 * to a shared target and each corner URL to its matching image view; with null, the background
 * load is cleared and the text view gets a default drawable.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;
import com.bumptech.glide.Glide;

public final class ChatBubbleLayout extends FrameLayoutWrapper {
    public final int defaultBackgroundRes;
    public final ImageView lowerLeftView;
    public final ImageView lowerRightView;
    public final TextView textView;
    public final ImageView upperLeftView;
    public final ImageView upperRightView;
    /**
     * Field initializers run after the super constructor, so getContext() is already valid here;
     * the same target instance lets the null case clear an earlier background load.
     */
    public final BackgroundTarget backgroundTarget = new BackgroundTarget(getContext(), this);

    public ChatBubbleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Attaching to this layout makes the findViewById lookups below work.
        LayoutInflaterProvider.getInflater(context).inflate(R.layout.sfe, this, true);
        this.textView = (TextView) findViewById(R.id.dfr);
        this.lowerLeftView = (ImageView) findViewById(R.id.dfn);
        this.lowerRightView = (ImageView) findViewById(R.id.dft);
        this.upperLeftView = (ImageView) findViewById(R.id.dfg);
        this.upperRightView = (ImageView) findViewById(R.id.dfm);
        this.defaultBackgroundRes = R.drawable.kht;
        // Must run after textView is assigned, since the null path sets its background.
        setChatFrameRsc(null);
    }

    /**
     * The null path does not touch the four corner views, so their earlier images stay in place.
     */
    public final void setChatFrameRsc(ChatFrameRsc chatFrameRsc) {
        TextView textView2 = null;
        if (chatFrameRsc == null) {
            Glide.with((View) this).clear(this.backgroundTarget);
            TextView textView3 = this.textView;
            if (textView3 != null) {
                textView2 = textView3;
            }
            textView2.setBackgroundResource(this.defaultBackgroundRes);
            return;
        }
        // The background is loaded as a bitmap into the custom target, not into a view.
        Glide.with((View) this).asBitmap().load(chatFrameRsc.getBgUrl()).into(this.backgroundTarget);
        Glide.with((View) this).load(chatFrameRsc.getLowerLeftUrl()).into((ImageView) this.lowerLeftView);
        Glide.with((View) this).load(chatFrameRsc.getLowerRightUrl()).into((ImageView) this.lowerRightView);
        Glide.with((View) this).load(chatFrameRsc.getUpperLeftUrl()).into((ImageView) this.upperLeftView);
        Glide.with((View) this).load(chatFrameRsc.getUpperRightUrl()).into((ImageView) this.upperRightView);
    }

    public final void setText(String str) {
        TextView textView2 = this.textView;
        if (textView2 == null) {
            textView2 = null;
        }
        textView2.setText(str);
    }
}
