/*
 * Checks the contact form's email when the field loses focus: the error is set only when the
 * trimmed text is non-empty and does not match Android's EMAIL_ADDRESS pattern. Gaining focus
 * changes nothing.
 */
package app.validation;

import app.device.Logger;

import img.contact.ContactActivity;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.text.StringUtils;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final ContactActivity owner;

    public EmailFocusListener(ContactActivity contactActivity) {
        this.owner = contactActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            TextInputLayout textInputLayout = this.owner.emailInput;
            EditText editText;
            // A missing layout or EditText passes null to String.valueOf before trimming.
            String email = StringUtils.trim(String.valueOf((textInputLayout == null || (editText = textInputLayout.getEditText()) == null) ? null : editText.getText())).toString();
            if (email.length() == 0) {
                this.owner.setEmailError(false);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                this.owner.setEmailError(true);
            } else {
                this.owner.setEmailError(false);
            }
        } else {
            Logger.LogTag logTag = ContactActivity.LOG;
        }
    }
}
