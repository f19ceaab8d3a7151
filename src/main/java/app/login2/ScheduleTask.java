/*
 * Timer task that, on each run, posts a DispatchTask carrying the shared TimerState to
 * ThreadPoster.
 */
package app.login2;

import app.concurrent.ThreadPoster;

import java.util.TimerTask;

import app.dispatch2.DispatchTask;

public final class ScheduleTask extends TimerTask {

    public final TimerState dispatchTimer;

    public static final int DEFAULT_DELAY;

    static {
        // DEFAULT_DELAY is zero and is not read in this class.
        DEFAULT_DELAY = 0;
    }

    @Override
    public final void run() {
        ThreadPoster.instance.post(new DispatchTask(dispatchTimer, 2), 2);
    }

    public ScheduleTask(TimerState timerState) {
        super();
        dispatchTimer = timerState;
    }

}
