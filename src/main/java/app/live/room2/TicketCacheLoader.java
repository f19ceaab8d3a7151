/*
 * Coroutine body that refills the shared LiveTicketPanel.ticketEntities list with the tickets the
 * database DAO returns for the current user's uid. Its only suspension point is the DAO query,
 * marked by label 1. Failures from the query, from resuming after it, or from copying the list are
 * caught. They are wrapped in a Result.Failure and logged, not rethrown, and the body still
 * returns Unit.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity;

import app.core4.ErrorLogger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.dao.TicketDao;
import app.dispatch3.ErrorLog;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import app.user3.UserManager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TicketCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object savedScope;
    public int label;

    /**
     * Never produces an instance: throw null raises a NullPointerException. create uses the
     * two-argument constructor instead.
     */
    public TicketCacheLoader() {
        super(0);
        throw null;
    }

    public TicketCacheLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the two arguments that invoke receives.
        TicketCacheLoader ticketCacheLoader = new TicketCacheLoader(2, continuation);
        ticketCacheLoader.savedScope = obj;
        return (Continuation<Unit>) (Continuation) ticketCacheLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TicketCacheLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reloads the cached tickets of the current user from the database.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Object outcome;
        // Leaving done skips the wrapping below and keeps outcome as Unit. Leaving failed falls
        // through so the caught error is wrapped.
        done: {
            Throwable error;
            failed: {
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // Resumed after the query: a failed query surfaces here and goes to
                        // failed.
                        ResultKt.throwOnFailure(obj);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        TicketDao ticketDao = DatingDataBase.DatabaseProvider.getInstance().getNotifyDao();
                        String uid = UserManager.getUid();
                        this.label = 1;
                        // If the DAO suspends, the list arrives later in obj when invokeSuspend
                        // runs again with label 1.
                        obj = ticketDao.findTickets(uid, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Throwable th2) {
                        error = th2;
                        break failed;
                    }
                }
                try {
                    List list = (List) obj;
                    CopyOnWriteArrayList<TicketEntity> ticketEntities = LiveTicketPanel.ticketEntities;
                    // Each call on the CopyOnWriteArrayList is atomic only by itself. A reader
                    // between clear and addAll can see an empty list.
                    ticketEntities.clear();
                    ticketEntities.addAll((Collection) list);
                    ErrorLogger.log(StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.decode("lclote aitck ") + list.size());
                    outcome = Unit.INSTANCE;
                    break done;
                } catch (Throwable th3) {
                    error = th3;
                }
            }
            outcome = new Result.Failure(error);
        }
        // A Unit outcome gives null here, so only a failure is logged.
        Throwable thExceptionOrNull = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (thExceptionOrNull != null) {
            String tag = StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm");
            ErrorLog.logFailure("ta kl al cddeiai aotft", new StringBuilder(), thExceptionOrNull, ErrorLogger.INSTANCE, tag);
        }
        return Unit.INSTANCE;
    }
}
