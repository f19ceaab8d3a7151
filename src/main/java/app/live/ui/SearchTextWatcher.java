/*
 * Keeps the private room name in sync. After each edit of the sheet's name input, the trimmed text
 * is written to the view model's nameData and mirrored into the sheet's title view.
 */
package app.live.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final PrivateRoomEditSheet binding;
    public final PrivateRoomEditSheet viewModelOwner;

    public SearchTextWatcher(PrivateRoomEditSheet privateRoomEditSheet, PrivateRoomEditSheet privateRoomEditSheet2) {
        this.binding = privateRoomEditSheet;
        this.viewModelOwner = privateRoomEditSheet2;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PrivateRoomEditSheet privateRoomEditSheet = this.binding;
        EditText editText = privateRoomEditSheet.nameInput;
        // Trimming runs on every edit, so leading and trailing spaces never reach nameData or the
        // title, though the input field itself keeps them.
        String trimmed = StringsKt.trim(editText.getText().toString()).toString();
        androidx.lifecycle.MutableLiveData<String> nameData = this.viewModelOwner.getViewModel().nameData;
        // When the view model has no nameData, the title is still updated.
        if (nameData != null) {
            nameData.setValue(trimmed);
        }
        TextView textView = privateRoomEditSheet.titleView;
        textView.setText(trimmed);
    }
}
