package floatview;

import android.view.View;

/**
 * Hooks of a floating window's life: created, its content view made, shown, hidden, destroyed.
 * The room's floating window (app.live.RoomViewCallback) implements them.
 */
public interface FloatViewCallback {
    void onCreate();

    void onViewCreated(View view);

    void onShow();

    void onHide();

    void onDestroy();
}
