/*
 * TextWatcher base that makes beforeTextChanged and onTextChanged fixed no-ops, leaving
 * afterTextChanged for subclasses.
 */
package app.text;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
