/*
 * Lifecycle observer that tears down a FloatVideoController's playback when its owner leaves the
 * foreground or is destroyed. onPause cancels the pending delayed job, marks the view paused,
 * stops the player and sets state 3. onDestroy also cancels the job, then lowers the shared
 * instance count, clears queued view callbacks, cancels the controller and detaches itself from
 * the owner's lifecycle.
 */
package app.util7;

import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;
import com.google.android.exoplayer2.Player;

import java.util.concurrent.atomic.AtomicInteger;

import app.core4.Logger;
import app.util8.ComposeUtils;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

public final class PlayerLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final FloatVideoController host;

    public PlayerLifecycleObserver(FloatVideoController host) {
        this.host = host;
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
        Job job = this.host.job;
        if (job != null) {
            job.cancel(null);
        }
        FloatVideoView view = this.host.getFloatVideoView();
        if (view != null) {
            view.mIsPaused = true;
            Player player = view.playerView.getPlayer();
            if (player != null) {
                player.stop();
            }
        }
        this.host.setState(3);
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        Job job = this.host.job;
        if (job != null) {
            job.cancel(null);
        }
        AtomicInteger counter = FloatVideoController.instanceCounter;
        // decrementAndGet keeps the count change atomic. If the count drops below zero the counter
        // is reset to 0, but the logged count still shows the negative value: 0 becomes -1, is
        // stored as 0 and is logged as -1.
        int count = counter.decrementAndGet();
        if (count < 0) {
            counter.set(0);
        }
        String str = StringDecoder.decode("xtiali-UdolVosheFt");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("fmo:r"));
        stringBuilder.append(this.host.tag);
        stringBuilder.append(StringDecoder.decode(",:rlsaeee"));
        stringBuilder.append(count);
        Logger.log(str, stringBuilder.toString());
        FloatVideoView floatView = this.host.getFloatVideoView();
        if (floatView != null) {
            // Removing every callback and message with a null token stops work already posted to
            // the view's handler from running after destroy.
            floatView.mainHandler.removeCallbacksAndMessages(null);
        }
        this.host.getController().cancel();
        androidx.lifecycle.Lifecycle lifecycle = ComposeUtils.AppUtils.findLifecycle(this.host.owner);
        if (lifecycle != null) {
            // Removing itself last means no later lifecycle event reaches this observer once
            // teardown is done.
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }
}
