/*
 * Touch listener on a panel. It records the raw x position on press. On release, a drag far enough
 * to the left cancels the owner fragment's job and animates the panel to a hidden x translation
 * over 300 ms.
 */
package app.live.room5;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeDismissListener implements View.OnTouchListener {
    public float downX;
    public final LiveRoomChatFragment owner;
    public final View panel;
    /**
     * Translation supplied by the caller; the panel is animated to this x offset and stays in the
     * layout.
     */
    public final float hiddenTranslationX;

    public SwipeDismissListener(LiveRoomChatFragment owner, View panel, float hiddenTranslationX) {
        this.owner = owner;
        this.panel = panel;
        this.hiddenTranslationX = hiddenTranslationX;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean dismissed = false;
        if (motionEvent == null) {
            // A null event is left unconsumed.
            return false;
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; every other action returns true, so the
        // gesture keeps being delivered here.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                // A left swipe of more than 130 px stops polling and slides the panel out.
                if (motionEvent.getRawX() - this.downX < -130.0f) {
                    kotlinx.coroutines.Job job = this.owner.getJob();
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.panel.animate().translationX(this.hiddenTranslationX).setDuration(300L).start();
                    dismissed = true;
                }
                // Example: down at 500 and up at 350 gives -150, which dismisses and returns true;
                // up at 400 gives -100, so the release returns false.
                return dismissed;
            }
        } else {
            this.downX = motionEvent.getRawX();
        }
        return true;
    }
}
