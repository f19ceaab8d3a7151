/*
 * TextWatcher that keeps expiry input grouped. onTextChanged records where the cursor should land,
 * and on a backspace over a separator it also removes the preceding character. afterTextChanged
 * then rebuilds the text with formatString, stores it in the view's formattedText, and calls
 * setText and setSelection only when the result differs. Because setText re-enters these
 * callbacks, that comparison is what ends the repeated formatting.
 */
package com.renvero.yapsdk.yap.widget;

import StringDecoder.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * EditText monitor
 */
public final class CardExpiryWatcher implements TextWatcher {

    public final CardExpiryEditView editView;

    public CardExpiryWatcher(CardExpiryEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips a change of more than one character starting at position 0 while the selection
        // start is 0, leaving cursorPos as it was.
        if (start == 0 && count > 1 && editView.getSelectionStart() == 0) {
            return;
        }

        String text = editView.getTextInterval();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // A pure deletion: characters were removed and none were inserted.
        if (before > 0 && count == 0) {
            // delete
            editView.cursorPos = start;

            // delete the previous element
            if (TextUtils.isEmpty(editView.formattedText)) {
                return;
            } else {
                // If the remaining characters match the last formatted text with separators
                // removed, the deleted character was a separator. The character at start - 1 is
                // then removed from formattedText and written back, so one backspace over a
                // separator also deletes the character before it.
                if (text.equals(editView.formattedText.replaceAll(StringDecoder.decode("/"), StringDecoder.decode("")))) {
                    // set cursor position
                    StringBuilder bf = new StringBuilder(editView.formattedText);
                    bf.deleteCharAt(start - 1);
                    editView.cursorPos = start - 1;

                    // setText runs the watcher callbacks again, and afterTextChanged reformats
                    // this shorter text.
                    editView.setText(bf.toString());
                }
            }
        } else {
            // text inserted or replaced, set cursor position
            int cursorPos = start + count;
            if (cursorPos % 2 == 0) {
                editView.cursorPos = cursorPos + 1;

            } else {
                editView.cursorPos = cursorPos;
            }
        }

    }

    @Override
    public final void afterTextChanged(Editable textEdit) {
        String textStr = null;
        if (editView.getText() != null) {
            textStr = editView.getText().toString();
        }

        if (TextUtils.isEmpty(textStr)) {
            return;
        }

        String text = textStr;
        int offSet = CardExpiryEditView.DEFAULT_VALUE;

        // formatting
        text = formatString(text);

        editView.formattedText = text;

        if (!text.equals(textStr)) {
            editView.setText(text);
            // Math.min keeps the selection inside the new text when cursorPos points past its end.
            editView.setSelection(Math.min(editView.cursorPos, text.length()));
        }
    }

    /**
     * Strips separators, appends the characters one by one with a separator after every second
     * one, and cuts the result to at most five characters. For example, four characters become
     * pair, separator, pair, separator, and the cut then keeps the first five. Empty input, or
     * empty text after stripping, returns the decoded constant instead.
     */
    private String formatString(String str) {
        String newStr;

        if (!TextUtils.isEmpty(str)) {
            // slash
            String tempStr = str.replaceAll(StringDecoder.decode("/"), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(tempStr)) {
                StringBuilder buffer = new StringBuilder();

                int index = 1;
                // i and index start at 1 and increase together, so the even test places a
                // separator after the 2nd, 4th and later characters, including after a final pair;
                // two characters therefore become three.
                for (int i = 1; index <= tempStr.length(); i++) {
                    if (i % 2 == 0) { // cursor plus slash
                        buffer.append(tempStr.charAt(index - 1));
                        buffer.append(StringDecoder.decode("/"));
                    } else {
                        buffer.append(tempStr.charAt(index - 1));

                    }

                    index++;
                }
                // length limit
                if (buffer.length() > 5) {
                    newStr = buffer.substring(0, 5);
                } else {
                    newStr = buffer.toString();
                }
            } else {
                newStr = StringDecoder.decode("");
            }
        } else {
            newStr = StringDecoder.decode("");
        }
        return newStr;
    }
}
