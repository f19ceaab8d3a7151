/*
 * Runs one step: it publishes a coin count through CoinManager.CoinSyncStarter.reportCoinCount and
 * never suspends. syncCoins passes it to withContext on the main dispatcher, which calls create to
 * build a copy with the same count and then runs invokeSuspend once.
 */
package app.user3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoinReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The count to publish; create copies it into each new instance.
     */
    public final int count;

    public CoinReportTask(int i, Continuation<? super CoinReportTask> continuation) {
        super(2, (Continuation) continuation);
        this.count = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoinReportTask(count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoinReportTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs on whatever dispatcher the caller chose; syncCoins chooses the main one.
        CoinManager.CoinSyncStarter.reportCoinCount(this.count);
        return Unit.INSTANCE;
    }
}
