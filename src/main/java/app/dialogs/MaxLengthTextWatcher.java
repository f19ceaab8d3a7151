/*
 * Keeps an EditText within the DialogType's maximum length. After each edit it applies the
 * config's filters again and, if the text is too long, shows a toast and truncates the text.
 */
package app.dialogs;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import app.core4.AppResources;
import app.core4.ToastHelper;
import com.prirerex.lite.vibe.app.R;

public final class MaxLengthTextWatcher implements TextWatcher {
    public final EditText editText;
    public final DialogType config;

    public MaxLengthTextWatcher(EditText editText2, DialogType dialogType) {
        this.editText = editText2;
        this.config = dialogType;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.editText.setFilters(this.config.getFilters());
        // For example, with a maximum of 20, a paste that brings the text to 23 characters keeps
        // the first 20 and puts the cursor at 20.
        if ((editable != null ? editable.length() : 0) > this.config.getMaxLength()) {
            kotlin.Lazy toastHolder = ToastHelper.lazyInstance;
            ToastHelper.show(AppResources.getString5(R.string.jth));
            // setText here fires this watcher again; the second pass sees exactly the maximum
            // length and stops.
            this.editText.setText(String.valueOf(editable).substring(0, this.config.getMaxLength()));
            Selection.setSelection(this.editText.getText(), this.editText.getText().length());
        }
    }
}
