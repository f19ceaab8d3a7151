package instances;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts tasks to the Handler it was made with (app.util3.AppUtils.getMainHandlerInstance
 * builds it on the main looper).
 */
public final class ChatViewModel implements Executor {
    private final Handler handler;

    public ChatViewModel(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
