/*
 * Keeps a character counter and a confirm button in step with an editable text. After each change
 * it writes the current length plus a decoded suffix into the counter view, and it enables the
 * button only once the text reaches 20 characters.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCountWatcher implements TextWatcher {
    public final TextView countView;
    public final TextView confirmButton;

    public CharCountWatcher(TextView textView, TextView textView2) {
        this.countView = textView;
        this.confirmButton = textView2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String string2;
        // A null Editable, or one whose toString is null, falls back to a decoded default, so a
        // length is still computed.
        if (editable == null || (string2 = editable.toString()) == null) {
            string2 = StringDecoder.StringDecoder.decode("");
        }
        this.countView.setText(string2.length() + StringDecoder.StringDecoder.decode("/200"));
        // For example, 19 characters leave the button disabled and 20 enable it.
        boolean bl = string2.length() >= 20;
        this.confirmButton.setEnabled(bl);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
