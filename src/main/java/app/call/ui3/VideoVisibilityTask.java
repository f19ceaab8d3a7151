/*
 * Runnable that sets the owner's remote video view to invisible only when state is 0 and target is
 * 5, and to visible for any other pair. It does nothing when there is no remote canvas or view.
 */
package app.call.ui3;

import android.view.View;

import io.agora.rtc2.video.VideoCanvas;

public final class VideoVisibilityTask implements Runnable {
    public final CallFragment owner;
    public final int state;
    public final int target;

    public VideoVisibilityTask(int state, int target, CallFragment owner) {
        this.state = state;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (state == 0 && target == 5) {
            VideoCanvas vc = owner.remoteCanvas;
            View v = (vc != null) ? vc.view : null;
            if (v != null) {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                v.setVisibility(View.INVISIBLE);
            }
        } else {
            VideoCanvas vc = owner.remoteCanvas;
            View v = (vc != null) ? vc.view : null;
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }
}
