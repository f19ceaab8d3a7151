/*
 * Click handler whose behaviour depends on a fixed code: 0 reads
 * PrivateRoomTopicFragment.initialState, any other code reads ChatFragment.clickState, and then it
 * returns.
 */
package privateroom.ui;

import android.view.View;

import app.chat.ChatFragment;

public final class RoomClickListener implements View.OnClickListener {
    public final int code;

    public RoomClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(View it) {
        switch (this.code) {
            case 0:
                {
                    int state = PrivateRoomTopicFragment.initialState;
                    return;
                }
            default:
                {
                    int state = ChatFragment.clickState;
                    return;
                }
        }
    }
}
