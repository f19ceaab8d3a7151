/*
 * Text watcher for the country code screen. After each edit it re-reads the phone input, asks the
 * presenter whether the input is valid, and restyles the next button and helper text to match.
 * CodeMatcher picks one of three styles: a text color and background swap, alpha on both helper
 * text and button, or alpha on the button alone. It also shows the clear button only for non-empty
 * input and then passes a decoded string to showMessage.
 */
package app.ui5;

import StringDecoder.StringDecoder;

import app.country.CountryCodeActivity;

import app.core4.CodeMatcher;

import app.text.SimpleTextWatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class SearchTextWatcher extends SimpleTextWatcher {
    public final CountryCodeActivity activity;

    public SearchTextWatcher(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CountryCodeActivity activity = this.activity;
        // The editable argument is ignored; the text is read from the field and trimmed, so
        // whitespace-only input counts as empty for both validity and the clear button.
        String input = activity.phoneInput.getText().toString().trim();
        
        if (activity.countryPresenter.isValid(input)) {
            if (CodeMatcher.INSTANCE.isEnabledState()) {
                activity.nextButton.setTextColor(activity.getResources().getColor(R.color.f_8, null));
                activity.nextButton.setBackgroundResource(R.drawable.byw);
            } else if (CodeMatcher.INSTANCE.isAlphaMode()) {
                activity.helperText.setAlpha(1.0f);
                activity.nextButton.setAlpha(1.0f);
            } else {
                activity.nextButton.setAlpha(1.0f);
            }
        } else {
            if (CodeMatcher.INSTANCE.isEnabledState()) {
                activity.nextButton.setTextColor(activity.getResources().getColor(R.color.cxq, null));
                activity.nextButton.setBackgroundResource(R.drawable.by0);
            } else if (CodeMatcher.INSTANCE.isAlphaMode()) {
                activity.helperText.setAlpha(0.5f);
                // Invalid input dims the helper text to half and the button to 0.2 in this mode,
                // while the plain mode dims the button to 0.3.
                activity.nextButton.setAlpha(0.2f);
            } else {
                activity.nextButton.setAlpha(0.3f);
            }
        }

        if (!TextUtils.isEmpty(input)) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.INVISIBLE);
        }

        activity.showMessage(StringDecoder.decode(""));
    }
}
