/*
 * Checks the email field of an EmailInputActivity each time the field loses focus and sets its
 * error display: text matching the platform email pattern clears the error, and other nonempty
 * text shows it. Gaining focus changes nothing.
 */
package app.payment.click;

import app.core.Logger;

import app.text.StringUtils;

import app.pay.img.email.EmailInputActivity;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailInputActivity host;

    public EmailFocusListener(EmailInputActivity emailInputActivity) {
        this.host = emailInputActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText;
        Editable text;
        String email;
        EmailInputActivity activity = this.host;
        if (!hasFocus) {
            TextInputLayout textInputLayout = activity.emailLayout;
            // Each step from layout to EditText to text is null-checked before the value is turned
            // into a string and trimmed.
            email = StringUtils.trim(String.valueOf((textInputLayout == null || (editText = textInputLayout.getEditText()) == null || (text = editText.getText()) == null) ? null : text)).toString();
            // Blank text after trimming clears the error, so an untouched field is not flagged
            // when focus leaves it.
            if (email.length() == 0) {
                activity.showEmailError(false);
                return;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                activity.showEmailError(true);
                return;
            } else {
                activity.showEmailError(false);
                return;
            }
        }
        Logger.LogTag logger = EmailInputActivity.logger;
    }
}
