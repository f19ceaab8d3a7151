package app.dialog.internal;

import concurrent.PendingFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cancellation handler AppUtils.awaitFuture installs: when the waiting coroutine is cancelled,
 * the future it waits for is cancelled too (without interrupting a running task).
 */
public final class FutureCanceller implements Function1<Throwable, Unit> {
    private final PendingFuture future;

    public FutureCanceller(PendingFuture future) {
        this.future = future;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (future != null) {
            future.cancel(false);
        }
        return Unit.INSTANCE;
    }
}
