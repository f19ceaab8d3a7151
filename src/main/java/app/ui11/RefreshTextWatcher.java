package app.ui11;

import app.account.settings.NicknameEditActivity;

import android.text.Editable;
import android.text.TextWatcher;

public final class RefreshTextWatcher implements TextWatcher {
    public final NicknameEditActivity host;

    public RefreshTextWatcher(NicknameEditActivity activity) {
        this.host = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int nicknameFlag = NicknameEditActivity.ZERO;
        // Recomputes the save button state after every edit, including deletions and pastes. The
        // other two callbacks do nothing.
        this.host.updateSaveButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
