/*
 * Keeps a view enabled only while the watched text is non-empty, checking again after every edit;
 * a null Editable counts as empty.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class EnableOnTextListener implements TextWatcher {

    public final View view;

    public EnableOnTextListener(View view2) {
        this.view = view2;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Deleting the last character brings the length to 0 and disables the view; typing one
        // character enables it again.
        this.view.setEnabled((editable != null ? editable.length() : 0) > 0);
    }
}
