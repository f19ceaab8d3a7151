/*
 * Click listener that branches on an action code fixed when it is built: code 0 returns at once,
 * code 1 reads the chat draft key, and every other code reads the anchor card type.
 */
package app.live.gift2;

import android.view.View;

import anchor.AnchorCardConfig;
import chat.ChatPreferences;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;

    public ClickActionListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                break;
            case 1: {
                String draftKey = ChatPreferences.draftKey;
                break;
            }
            default: {
                int cardType = AnchorCardConfig.cardType;
                return;
            }
        }
    }
}
