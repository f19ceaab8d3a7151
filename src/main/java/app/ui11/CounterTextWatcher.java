/*
 * Keeps a length counter label on the login screen in step with an edited text field. Only the
 * change callback does any work, and the before and after callbacks are empty.
 */
package app.ui11;

import app.account.settings.WebLoginActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CounterTextWatcher implements TextWatcher {
    public final WebLoginActivity fragment;

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public CounterTextWatcher(WebLoginActivity webLoginActivity) {
        this.fragment = webLoginActivity;
    }

    // Shows the current text length in the counter label.
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        WebLoginActivity webLoginActivity = this.fragment;
        TextView textView = webLoginActivity.statusText;
        // With non-null text the count is its length, so five characters show "(5" followed by the
        // fixed suffix. With null text the count falls back to start plus count.
        textView.setText("(" + (s != null ? s.length() : start + count) + StringDecoder.StringDecoder.decode("/00)1"));
    }
}
