/*
 * Suspend lambda that deletes its OrderRow through the billing database's DAO; if the database or
 * the DAO is null, nothing happens. create builds a fresh instance carrying the same manager and
 * row. invoke creates one and runs it at once. invokeSuspend has no suspension point, so it always
 * returns Unit.
 */
package app.billing4;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.pay3.old.googleplay.billing.db.BillingDatabase;

import kotlin.coroutines.Continuation;
import app.order.OrderDao;
import app.order.OrderRow;

public final class DeliverResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final OrderRow listener;

    public DeliverResultCoroutine(BillingManager manager, OrderRow orderRow, Continuation<? super DeliverResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.listener = orderRow;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new DeliverResultCoroutine(this.manager, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, otherwise the
        // casts throw.
        return ((DeliverResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any database work is
        // done.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingDatabase database = this.manager.database;
        if (database != null) {
            OrderDao dao = database.getBillingDao();
            if (dao != null) {
                // Runs on whatever thread resumes the coroutine; no dispatcher is chosen here.
                dao.delete(this.listener);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
