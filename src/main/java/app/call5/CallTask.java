package app.call5;

import androidx.fragment.app.FragmentActivity;

import app.live.gift2.PrivateRoomCallPresenter;
import app.player6.ExoPlayerController;
import app.player6.PlayerListener;

import java.util.ArrayList;

/**
 * A runnable whose index says what it does with its target. Index 3: the target is a
 * {@link PrivateRoomCallPresenter} whose call status timed out; its activity finishes. Index 5: the same
 * presenter's delayed timeout (CallEventCollector posts it 3 s after a call event); its activity finishes too. Index 8: the target is an
 * {@link ExoPlayerController}; while its player plays, the listeners get the position and
 * duration and the next update is posted after the controller's progress interval. Index 7: the target is
 * a call screen's label (BaseCallActivity shows it and posts this 8 s later); it is hidden.
 */
public final class CallTask implements Runnable {
    public final Object target;
    public final int index;

    public CallTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 3 || index == 5) {
            // The private room call screen's status timeout ran out: the screen closes.
            FragmentActivity activity = ((PrivateRoomCallPresenter) target).activity;
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        if (index == 7) {
            ((android.view.View) target).setVisibility(android.view.View.GONE);
            return;
        }
        if (index == 8) {
            ExoPlayerController controller = (ExoPlayerController) target;
            if (controller.getPlayer() == null || !controller.isActivelyPlaying()) {
                return;
            }
            long position = controller.getCurrentPosition();
            long duration = controller.getDuration();
            // A snapshot, as the controller's own dispatch does, so a listener may remove itself.
            for (PlayerListener listener : new ArrayList<>(controller.getListeners())) {
                listener.onPositionChanged(position, duration);
            }
            controller.getMainHandler().removeCallbacks(this);
            controller.getMainHandler().postDelayed(this, controller.getProgressIntervalMs());
            return;
        }
        throw new IllegalStateException("CallTask: unknown index " + index);
    }
}
