/*
 * A Glide target that turns a loaded bitmap into a nine-patch and sets it as the background of a
 * ChatBubbleLayout's text view. When the load is cleared, it restores the layout's default
 * background resource. ChatBubbleLayout creates one instance and reuses it for every background
 * load.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import app.target.ImageLoadTargetBase;

import com.bumptech.glide.request.transition.Transition;

import ninepatch.NinePatchHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public final class BackgroundTarget extends ImageLoadTargetBase {
    public final Context context;
    public final ChatBubbleLayout layout;

    public BackgroundTarget(Context context2, ChatBubbleLayout chatBubbleLayout) {
        this.context = context2;
        this.layout = chatBubbleLayout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ChatBubbleLayout chatBubbleLayout = this.layout;
        chatBubbleLayout.textView.setBackgroundResource(chatBubbleLayout.defaultBackgroundRes);
    }

    @Override
    public final void onResourceReady(Object obj, Transition loadTransition) {
        // The resource is cast to Bitmap, which requires a bitmap request such as
        // ChatBubbleLayout's asBitmap() load.
        NinePatchDrawable createNinePatch = NinePatchHelper.createDrawable(this.context, (Bitmap) obj);
        this.layout.textView.setBackground(createNinePatch);
    }
}
