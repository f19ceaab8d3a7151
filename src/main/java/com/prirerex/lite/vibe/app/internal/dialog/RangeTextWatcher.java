/*
 * Checks number input against a min–max range after each edit and writes a message into a separate
 * TextView: a min-specific message below the range, another above it, and a decoded constant when
 * in range. Blank input is skipped, leaving the last message in place.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import StringDecoder.StringDecoder;
import TextParsing.LongParser;
import app.text.StringUtils;

public final class RangeTextWatcher implements TextWatcher {
    public final Context context;
    public final int max;
    public final int min;
    public final TextView textView;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Integer num;
        if (StringUtils.trim(String.valueOf(editable)).toString().length() != 0) {
            try {
                num = LongParser.parseInt(StringUtils.trim(String.valueOf(editable)).toString());
            } catch (Exception unused) {
                num = null;
            }
            // Text that LongParser.parseInt rejects with an exception counts as 0, so with min
            // above 0 it shows the below-min message.
            int intValue = num != null ? num.intValue() : 0;
            // Example with min 10 and max 500: "5" shows q6z formatted with "10", "600" shows qqc,
            // and "120" sets the in-range text.
            if (intValue < this.min) {
                TextView textView2 = this.textView;
                Context context2 = this.context;
                int i = R.string.q6z;
                Object[] objArr = new Object[1];
                objArr[0] = String.valueOf(this.min);
                textView2.setText(context2.getString(i, objArr));
            } else if (intValue > this.max) {
                this.textView.setText(R.string.qqc);
            } else {
                this.textView.setText(StringDecoder.decode(""));
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Arguments arrive as min, target view, context, max; if min is above max, no value reaches
     * the in-range branch.
     */
    public RangeTextWatcher(int i, TextView textView2, Context context2, int i2) {
        this.min = i;
        this.textView = textView2;
        this.context = context2;
        this.max = i2;
    }
}
