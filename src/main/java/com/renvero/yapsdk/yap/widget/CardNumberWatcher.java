/*
 * TextWatcher that groups card number characters. onTextChanged computes the intended cursor
 * position and handles a backspace over a separator by also deleting the preceding character.
 * afterTextChanged reformats with formatString, saves the result in the view's formattedText, and
 * replaces the text and restores the selection only when it changed. That equality check keeps the
 * setText call from formatting again without end.
 */
package com.renvero.yapsdk.yap.widget;

import StringDecoder.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * EditText input monitor
 */
public final class CardNumberWatcher implements TextWatcher {

    public final CardNumberEditView editView;

    public CardNumberWatcher(CardNumberEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips a change of more than one character starting at position 0 while the selection
        // start is 0.
        if (start == 0 && count > 1 && editView.getSelectionStart() == 0) {
            return;
        }

        String text = editView.getTextTrim();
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
                // If the characters are unchanged after the deletion, only a separator was
                // removed. The character at start - 1 is then removed from the last formatted text
                // and written back with setText, so a backspace steps over the separator and
                // deletes a digit.
                if (text.equals(editView.formattedText.replaceAll(StringDecoder.decode("-"), StringDecoder.decode("")))) {
                    // set cursor position
                    StringBuilder bf = new StringBuilder(editView.formattedText);
                    bf.deleteCharAt(start - 1);
                    editView.cursorPos = start - 1;
                    editView.setText(bf.toString());
                }
            }
        } else {
            // text inserted or replaced, set cursor position
            int cursorPos = start + count;
            if (cursorPos % 5 == 0) {
                editView.cursorPos = cursorPos + 1;
            } else {
                editView.cursorPos = cursorPos;
            }
        }

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String textStr = null;
        if (editView.getText() != null) {
            textStr = editView.getText().toString();
        }

        if (TextUtils.isEmpty(textStr)) {
            return;
        }

        String text = textStr;

        // formatting
        text = formatString(text);

        editView.formattedText = text;
        if (!text.equals(textStr)) {
            editView.setText(text);
            // Math.min clamps the selection to the length of the new text.
            editView.setSelection(Math.min(editView.cursorPos, text.length()));
        }
    }

    /**
     * Removes separators, then inserts one after every fourth character unless that character is
     * the last; no length limit applies here. For example, eight characters become two groups of
     * four with no trailing separator, and nine characters give groups of 4, 4 and 1. Empty input,
     * or empty text after stripping, returns the decoded constant.
     */
    private String formatString(String str) {
        String newStr;
        if (!TextUtils.isEmpty(str)) {
            String tempStr = str.replaceAll(StringDecoder.decode("-"), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(tempStr)) {
                StringBuilder buffer = new StringBuilder();
                int index = 1;
                for (int i = 1; index <= tempStr.length(); i++) {
                    // The check index != tempStr.length() prevents a trailing separator, unlike
                    // the expiry formatter.
                    if (i % 4 == 0 && index != tempStr.length()) { // cursor plus '-'
                        buffer.append(tempStr.charAt(index - 1));
                        buffer.append(StringDecoder.decode("-"));
                    } else {
                        buffer.append(tempStr.charAt(index - 1));
                    }
                    index++;
                }
                newStr = buffer.toString();
            } else {
                newStr = StringDecoder.decode("");
            }
        } else {
            newStr = StringDecoder.decode("");
        }
        return newStr;
    }
}
