package app.chatroom2;

import android.view.MotionEvent;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

/**
 * Sets isTouching true on down or pointer-down (0, 5) and false on up, pointer-up or cancel (1, 6,
 * 3). Other actions are ignored. Returns false so the view still receives every event.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (!(actionMasked == 0 || actionMasked == 5)) {
            if (actionMasked != 1) {
                if (actionMasked != 6) {
                    if (actionMasked != 3) {
                        return false;
                    }
                }
            }
            BaseWebView.isTouching = false;
            return false;
        }
        BaseWebView.isTouching = true;
        return false;
    }
}
