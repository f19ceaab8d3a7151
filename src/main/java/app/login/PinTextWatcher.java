/*
 * Updates the verification screen after each edit. When the code is exactly four characters the
 * submit button gets its ready look and the trimmed code goes to the presenter; otherwise it gets
 * the not-ready look. CodeMatcher picks the look: a background and text colour in the enabled
 * state, alpha changes in alpha mode or when containsCode(41, 56) holds, and a background only
 * otherwise. onUserLoaded runs after every edit.
 */
package app.login;

import StringDecoder.StringDecoder;

import app.text.SimpleTextWatcher;

import app.verify.VerifyCodeActivity;

import android.text.Editable;

import com.prirerex.lite.vibe.app.R;

import app.login.thirdparty.ThirdPartyLoginView;

import app.core4.CodeMatcher;

public final class PinTextWatcher extends SimpleTextWatcher {
    public final VerifyCodeActivity host;

    public PinTextWatcher(VerifyCodeActivity verifyCodeActivity) {
        this.host = verifyCodeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only an exact length of 4 counts as ready; 3 or 5 characters both take the not-ready
        // branches.
        int length = this.host.codeInput.getTextStr().length();
        CodeMatcher codeMatcher = CodeMatcher.INSTANCE;
        if (length == 4) {
            if (codeMatcher.isEnabledState()) {
                this.host.submitButton.setTextColor(this.host.getResources().getColor(R.color.f_8, null));
                this.host.submitButton.setBackgroundResource(R.drawable.byw);
            } else if (codeMatcher.isAlphaMode() || CodeMatcher.containsCode(41, 56)) {
                // In the alpha branch both views become fully opaque when ready; the not-ready
                // alpha branch sets 0.5 on the icon text and 0.2 on the button.
                this.host.iconText.setAlpha(1.0f);
                this.host.submitButton.setAlpha(1.0f);
            } else {
                this.host.submitButton.setBackgroundResource(R.drawable.buo);
            }
            // presenter may be null, and the code is then not forwarded.
            ThirdPartyLoginView thirdPartyLoginView = this.host.presenter;
            if (thirdPartyLoginView != null) {
                thirdPartyLoginView.showMessage(this.host.codeInput.getTextStr().trim());
            }
        } else if (codeMatcher.isEnabledState()) {
            this.host.submitButton.setBackgroundResource(R.drawable.by0);
            this.host.submitButton.setTextColor(this.host.getResources().getColor(R.color.cxq, null));
        } else if (codeMatcher.isAlphaMode() || CodeMatcher.containsCode(41, 56)) {
            this.host.iconText.setAlpha(0.5f);
            this.host.submitButton.setAlpha(0.2f);
        } else {
            this.host.submitButton.setBackgroundResource(R.drawable.bvl);
            this.host.submitButton.setTextColor(this.host.getResources().getColor(R.color.ft8));
        }
        // Runs on every change, whatever the length.
        this.host.onUserLoaded(StringDecoder.decode(""));
    }
}
