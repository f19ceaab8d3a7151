/*
 * Key listener for the popup's content view. The back key dismisses the host window and is
 * consumed, while other keys return false and keep their normal handling.
 */
package popup;

import android.view.KeyEvent;
import android.view.View;

public final class PopupKeyListener implements View.OnKeyListener {
    public final BasePopup host;

    public PopupKeyListener(BasePopup host) { this.host = host; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // 4 is the back key
        if(keyCode == 4) {
            this.host.popupWindow.dismiss();
            return true;
        }

        return false;
    }
}
