package app.billing4;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.pay3.old.googleplay.billing.db.BillingDatabase;

import kotlin.coroutines.Continuation;
import app.order.OrderDao;
import app.order.OrderRow;

/**
 * Coroutine body of an order sync: every order row still stored in the billing database (a
 * purchase whose delivery failed, see DeliverErrorCoroutine) is sent to the pay server again under
 * the sync's tag; a delivered one is deleted by DeliverResultCoroutine. It never suspends.
 */
public final class SyncOrdersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final String tag;

    public SyncOrdersCoroutine(BillingManager manager, String tag, Continuation<? super SyncOrdersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new SyncOrdersCoroutine(this.manager, this.tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncOrdersCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BillingDatabase database = this.manager.database;
        // Without a database or a DAO there is nothing stored to resend.
        if (database != null) {
            OrderDao dao = database.getBillingDao();
            if (dao != null) {
                for (Object row : dao.getAll()) {
                    this.manager.syncPurchaseToServer((OrderRow) row, this.tag, null);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
