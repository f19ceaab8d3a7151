/*
 * One-shot global layout listener that copies the content view's laid-out size into the host popup
 * and clears layoutPending. If the window is showing and updateOnLayout is set, it also moves the
 * window beside anchorView.
 */
package popup;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BasePopup host;

    public PopupLayoutListener(BasePopup host) { this.host = host; }

    @Override
    public final void onGlobalLayout() {
        BasePopup popup = this.host;
        // Removing itself first keeps later layout passes from rewriting the sizes.
        popup.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        popup.width = popup.getContentView().getWidth();
        popup.height = popup.getContentView().getHeight();
        popup.layoutPending = false;
        PopupWindow window = popup.popupWindow;
        if(window != null && window.isShowing()) {
            if(popup.updateOnLayout) {
                int width = popup.width;
                int height = popup.height;
                View view = popup.anchorView;
                PopupWindow current = popup.popupWindow;
                if(current != null) {
                    // The x offset is minus the width, so a 300 px wide popup is placed 300 px
                    // left of the anchor.
                    current.update(view, 0 - width, 0, width, height);
                }
            }
        }
    }
}
