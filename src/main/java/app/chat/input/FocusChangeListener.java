package app.chat.input;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final InputPanel panel;

    public FocusChangeListener(InputPanel panel) {
        this.panel = panel;
    }

    /**
     * Updates the send button both when focus is gained and when it is lost.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        InputPanel inputPanel = this.panel;
        inputPanel.updateSendButton();
    }
}
