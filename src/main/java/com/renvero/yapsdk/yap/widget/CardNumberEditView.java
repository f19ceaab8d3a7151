/*
 * Text field for a card number that attaches a CardNumberWatcher at construction. The watcher
 * writes cursorPos and formattedText back here while grouping digits, and getTextTrim returns the
 * text with the decoded separator removed.
 */
package com.renvero.yapsdk.yap.widget;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.EditTextWrapper;

/**
 * Pay number format
 */
public class CardNumberEditView extends EditTextWrapper {
    public static final int DEFAULT_VALUE = 0;


    public int cursorPos;
    public String formattedText;

    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new CardNumberWatcher(this));
    }

    /**
     * The body is empty, so the listener is neither stored nor invoked.
     */
    public void setTextChangeListener(CardNumberEditView.TextChangeListener listener) {
    }

    public String getTextTrim() {
        Editable editable = getText();
        if (editable != null) {
            // replaceAll uses the decoded separator as a regular expression; when there is no
            // Editable, a decoded constant is returned instead.
            return editable.toString().replaceAll(StringDecoder.decode("-"), StringDecoder.decode(""));
        }
        return StringDecoder.decode("");
    }

    public interface TextChangeListener {}
}
