package instances;

import java.util.concurrent.Executor;

/**
 * Shared executor handed out by app.util3.AppUtils.getDefaultInstance (future listeners run on it):
 * runs each task at once on the calling thread.
 */
public final class BaseLiveRoomPresenter implements Executor {
    public static volatile BaseLiveRoomPresenter instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
