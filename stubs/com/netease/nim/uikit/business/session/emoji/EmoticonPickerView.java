/* Stand-in for part of the NIM UI kit (the emoticon picker view), which no registry serves: only the members the app calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The emoticon picker of the chat input. {@link #show} makes it visible and sends the picks to the
 * given listener; the stand-in has no emoji pages of its own, so a pick comes only through
 * {@link #select} / {@link #selectSticker}.
 */
public class EmoticonPickerView extends LinearLayout {
    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context) {
        super(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the picker; later picks go to {@code listener}. */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        setVisibility(View.VISIBLE);
    }

    /** Reports the emoji {@code key} to the listener set by {@link #show}. */
    public void select(String key) {
        if (listener != null) {
            listener.onEmojiSelected(key);
        }
    }

    /** Reports the sticker to the listener set by {@link #show}. */
    public void selectSticker(String category, String sticker) {
        if (listener != null) {
            listener.onStickerSelected(category, sticker);
        }
    }
}
