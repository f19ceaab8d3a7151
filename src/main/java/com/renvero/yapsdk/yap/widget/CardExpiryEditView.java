/*
 * Text field for card expiry entry that attaches a CardExpiryWatcher at construction; the watcher
 * reformats input and writes formattedText and cursorPos back onto this view. The getters split or
 * strip the current text on the decoded separator to read a two-character month, a two-character
 * year passed into a string resource, or the text without separators.
 */
package com.renvero.yapsdk.yap.widget;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lite.vibe.app.R;

/**
 * Pay card expire format
 */
public class CardExpiryEditView extends EditTextWrapper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Written by CardExpiryWatcher in onTextChanged and read in afterTextChanged to place the
     * selection after reformatting.
     */
    public int cursorPos;
    /**
     * Last text produced by the watcher's formatting; the watcher compares against it to tell when
     * a deletion removed only a separator.
     */
    public String formattedText;

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new CardExpiryWatcher(this));
    }

    /**
     * The body is empty, so the listener passed in is neither stored nor called.
     */
    public void setTextChangeListener(CardExpiryEditView.TextChangeListener listener) {

    }

    /**
     * Splits the text at the slash.
     */
    private String[] getTextWithoutInterval() {
        // Returns null both when there is no Editable and when the text is empty, so callers must
        // handle null rather than an empty array.
        Editable editable = super.getText();
        if (editable != null) {
            String text = editable.toString();
            if (TextUtils.isEmpty(text)) {
                return null;
            }

            // String.split treats the decoded value as a regular expression and drops trailing
            // empty pieces, so text that ends in the separator gives a one-element array.
            return text.split(StringDecoder.decode("/"));
        }
        return null;
    }

    public String getMonth() {
        String[] value = getTextWithoutInterval();
        // Requires at least two pieces, and each piece is accepted only if it has exactly two
        // characters; a one-character month piece makes this return null.
        if (value != null && value.length > 1) {
            String monthStr = value[0];

            if (monthStr != null && monthStr.length() == 2) {
                return monthStr;
            }
        }

        return null;
    }

    public String getYear() {
        String[] value = getTextWithoutInterval();
        if (value != null && value.length > 1) {
            String yearStr = value[1];

            if (yearStr != null && yearStr.length() == 2) {
                // The two-character year is passed as the format argument of the string resource
                // R.string.q1n, so the returned text is whatever that resource produces.
                return getResources().getString(R.string.q1n, yearStr);
            }
        }
        return null;
    }

    public String getTextInterval() {
        // remove string/
        if (getText() != null) {
            // replaceAll also treats the decoded value as a regular expression; null is returned
            // only when getText() is null.
            return getText().toString().replaceAll(StringDecoder.decode("/"), StringDecoder.decode(""));
        }
        return null;
    }

    public interface TextChangeListener {}
}
