/*
 * Result cell for a guessing game that inflates its layout and holds a CounterItem and a position,
 * which callers set and read back. The image and animation views are looked up during construction
 * but not kept. When removed from a window, the cell logs its position and item, so each detach
 * can be matched to its cell in the log.
 */
package com.prirerex.lite.vibe.app.live.view;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import app.chat.item.CounterItem;

import app.core4.Logger;

public final class GuessGameResultView extends FrameLayoutWrapper {
    public CounterItem item;
    public int position;

    public GuessGameResultView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GuessGameResultView(Context context, AttributeSet attributeSet,
        int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // View.inflate with this view as root attaches the layout's children directly to it.
        View.inflate(context, R.layout.sgb, this);
        ImageView resultImage = (ImageView) this.findViewById(R.id.dw8);
        LottieAnimationView resultAnimation = (LottieAnimationView) this.findViewById(R.id.ocu);
    }
    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final CounterItem getItem() {
        return this.item;
    }

    public final void setItem(CounterItem item) {
        this.item = item;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Calls super first, as Android requires for this override.
        super.onDetachedFromWindow();
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("GeiaVmwssutleseReuG");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("oenieopnrotioFtdiWD dhcmw=noas"));
        BuilderAppender.appendInt(builder, this.position, ", item=");
        // The item is appended through its toString, and a null item appears as the text null.
        builder.append(this.item);
        String message = builder.toString();
        logger.d(tag, message);
    }
}
