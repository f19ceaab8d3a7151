/*
 * Keeps the search fragment's clear button visible only while the query field holds text after
 * normalization.
 */
package app.ui;

import app.call.preview.SearchFragment;
import app.text.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

public final class ClearButtonTextWatcher implements TextWatcher {

    public final SearchFragment presenter;

    public ClearButtonTextWatcher(SearchFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable leaves the button as it is.
        if (editable != null) {
            // The length is measured on the result of StringUtils.normalize, so the button follows
            // the normalized text rather than the raw input.
            int length = StringUtils.normalize(editable).toString().length();
            ImageView clearButton = this.presenter.clearButton;
            if (clearButton == null) {
                clearButton = null;
            }
            int visibility;
            if (length == 0) {
                // 4 is View.INVISIBLE, which hides the button but keeps its layout space; 0 is
                // View.VISIBLE.
                visibility = 4;
            } else {
                visibility = 0;
            }
            clearButton.setVisibility(visibility);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
