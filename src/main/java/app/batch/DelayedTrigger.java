package app.batch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Periodic trigger on one looper. Nothing here posts the first message, so the cycle starts only
 * once a message is sent to handler.
 */
public class DelayedTrigger {
    public final Handler handler;
    public final long delayMillis;

    public DelayedTrigger(long duration, Looper looper, Condition2 task) {
        // Each message re-posts itself after the period (duration + 50 ms, or 50 ms)
        // for as long as the condition keeps returning true.
        this.delayMillis = (duration > 0) ? duration + 50 : 50;
        this.handler = new Handler(looper) {
            @Override
            public final void handleMessage(Message msg) {
                if (task.shouldRun()) {
                    // The re-post is the only thing that keeps the cycle going; once shouldRun
                    // returns false, no further message is queued.
                    handler.sendEmptyMessageDelayed(0, delayMillis);
                }
            }
        };
    }

    public interface Condition2 {
        boolean shouldRun();
    }
}
