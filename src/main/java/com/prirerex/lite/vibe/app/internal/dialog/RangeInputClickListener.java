/*
 * Checks a numeric entry when its confirm view is clicked. The trimmed text is parsed as an
 * integer, and if it lies within min to max inclusive it is sent as a string to the callback, then
 * the dialog is dismissed. Input outside the range leaves the dialog open with no feedback.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui14.RtlDialog;

public final class RangeInputClickListener implements View.OnClickListener {
    public final EditText input;
    public final int min;
    public final int max;
    public final kotlin.jvm.functions.Function1 callback;
    public final Dialog dialog;

    public RangeInputClickListener(EditText editText, int min, int max, kotlin.jvm.functions.Function1 callback, RtlDialog dialog) {
        this.input = editText;
        this.min = min;
        this.max = max;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(this.input.getText().toString()).toString());
        int value;
        if (parsed != null) {
            value = parsed;
        } else {
            // Empty or non-numeric input counts as 0, so with min 1 and max 99 an input of abc
            // does nothing.
            value = 0;
        }
        if (value >= this.min && value <= this.max) {
            // The callback gets the parsed number, so an input of 007 with spaces around it
            // reaches it as 7.
            String text = String.valueOf(value);
            this.callback.invoke(text);
            this.dialog.dismiss();
        }
    }
}
