/*
 * Relays text edits to a TextInputActivity. Only afterTextChanged acts, calling
 * updateCounterAndButton once per change, while the before and during hooks do nothing.
 */
package app.appinput;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeListener implements TextWatcher {

    public final TextInputActivity callback;

    public TextChangeListener(final TextInputActivity activity) {
        this.callback = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        this.callback.updateCounterAndButton();
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
