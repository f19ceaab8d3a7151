/*
 * Click listener whose behaviour is chosen by an integer fixed at construction. With code 0 it
 * does nothing, so attaching it only makes a view clickable, with no effect.
 */
package app.dialogs;

import android.view.View;

import app.live.room2.LiveTicketPanel;

public final class CodedClickListener implements View.OnClickListener {
    public final int code;

    public CodedClickListener(int i) {
        this.code = i;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                break;
            default:
                String currentLiveId = LiveTicketPanel.Companion.getCurrentLiveId();
                break;
        }
    }
}
