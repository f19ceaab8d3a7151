/*
 * Fetches the user's coin balance from UserApi.accessCoins and hands it to the rest of the app.
 * startCoinSync cancels any earlier job and launches a coroutine that calls syncCoins on a fresh
 * CoinManager. syncCoins calls refreshCoins and, if that gives a count, runs a CoinReportTask on
 * the main dispatcher. The task calls reportCoinCount, which writes the count to the preferences
 * store and posts an IntValue on EventBus. Each suspend method is a hand-written state machine:
 * its continuation saves the label and live values, and re-enters the method when it resumes.
 */
package app.user3;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinResult;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.analytics4.EventBuilder;
import app.api3.UserApi;
import app.core4.Logger;
import app.event2.EventBus;
import app.model.data.IntValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import log.api.Analytics.EventDispatcher;
import unnamed.MiscUtils;

public final class CoinManager {
    /**
     * Holds the Job from the last startCoinSync, so the next call can cancel it before launching
     * another.
     */
    public static Job coinJob = null;

    /** The coin count a failed ticket purchase reports (PurchaseFailure); nothing in the tree sets it, so it stays 0. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Integer> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
    /**
     * -1 is below any coin count, so the first successful refresh on an instance always differs
     * from it.
     */
    public int lastCoinCount = -1;

    /**
     * Returns the display coin count, or null if the call throws or the response is not a success;
     * every failure is logged under the same tag.
     */
    public final Object refreshCoins(Continuation<? super Integer> continuation) {
        final class RefreshCoinsContinuation extends ContinuationImpl {
            public int label;
            public CoinManager owner;
            public Object result;

            public RefreshCoinsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // The sign bit marks a resumption, so refreshCoins reuses this continuation
                // instead of wrapping it again.
                this.label |= Integer.MIN_VALUE;
                return CoinManager.this.refreshCoins(this);
            }
        }

        RefreshCoinsContinuation cont;
        if ((Object) continuation instanceof RefreshCoinsContinuation) {
            cont = (RefreshCoinsContinuation) (Object) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new RefreshCoinsContinuation(continuation);
            }
        } else {
            cont = new RefreshCoinsContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = cont.label;
        CoinManager coinManager = null;

        if (i != 0) {
            if (i == 1) {
                // After resuming, the instance comes from the continuation, because the local
                // variable did not survive the suspension.
                coinManager = cont.owner;
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    Logger logger = Logger.Logger;
                    Logger.log(StringDecoder.decode("BeypliearoacsontR"), StringDecoder.decode("flqr rrbu cea nrehrtsos eeea") + e);
                    return null;
                }
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                UserApi api = ServiceFactory.getService(UserApi.class, true, true);
                // Saving this before the call lets the resumed pass update lastCoinCount on the
                // same instance.
                cont.owner = this;
                cont.label = 1;
                obj = api.accessCoins(FormBodyHolder.getEmptyFormBody(), cont);
                if (obj == suspended) {
                    return suspended;
                }
                coinManager = this;
            } catch (Exception e2) {
                Logger logger2 = Logger.Logger;
                Logger.log(StringDecoder.decode("BeypliearoacsontR"), StringDecoder.decode("flqr rrbu cea nrehrtsos eeea") + e2);
                return null;
            }
        }
        try {
            ApiResponse<CoinResult> response = (ApiResponse<CoinResult>) obj;
            if (!response.isSuccess()) {
                Logger logger3 = Logger.Logger;
                Logger.log(StringDecoder.decode("BeypliearoacsontR"), StringDecoder.decode("flqibelassrr eeaatecuf h n ") + response.getStatus());
                return null;
            }

            Logger logger4 = Logger.Logger;
            Logger.log(StringDecoder.decode("BeypliearoacsontR"), StringDecoder.decode("flqcaurc bs tn eehsarus ee") + response.getData());
            int displayCoins = ((CoinResult) response.getData()).getDisplayCoins();
            // An analytics event is sent only when the count changes. Example: with lastCoinCount
            // 120, a result of 150 sends one event and stores 150; a later result of 150 sends
            // nothing.
            if (displayCoins != coinManager.lastCoinCount) {
                EventBuilder builder = new EventBuilder(StringDecoder.decode("qlyucnerabea_"));
                builder.putParam(StringDecoder.decode("cniso"), String.valueOf(displayCoins));
                EventDispatcher.dispatch(builder, false, 3);
            }
            coinManager.lastCoinCount = displayCoins;
            return Integer.valueOf(displayCoins);
        } catch (Exception e3) {
            Logger logger5 = Logger.Logger;
            Logger.log(StringDecoder.decode("BeypliearoacsontR"), StringDecoder.decode("flqr rrbu cea nrehrtsos eeea") + e3);
            return null;
        }
    }

    /**
     * Returns the refreshed count, or null when refreshCoins gave null; otherwise it reports the
     * count on the main dispatcher before returning it.
     */
    public final Object syncCoins(Continuation<? super Integer> continuation) {
        final class SyncCoinsContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            public int coins;

            public SyncCoinsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return CoinManager.this.syncCoins(this);
            }
        }

        SyncCoinsContinuation cont;
        if ((Object) continuation instanceof SyncCoinsContinuation) {
            cont = (SyncCoinsContinuation) (Object) continuation;
            if ((cont.label & Integer.MIN_VALUE) != 0) {
                cont.label -= Integer.MIN_VALUE;
            } else {
                cont = new SyncCoinsContinuation(continuation);
            }
        } else {
            cont = new SyncCoinsContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = cont.label;
        int coins;

        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else if (i == 2) {
                // Label 2 resumes after the main-thread report has run; the count survives the
                // suspension in cont.coins.
                coins = cont.coins;
                ResultKt.throwOnFailure(obj);
                return Integer.valueOf(coins);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            cont.label = 1;
            obj = refreshCoins(cont);
            if (obj == suspended) {
                return suspended;
            }
        }

        Integer coinCount = (Integer) obj;
        // A null count means the refresh failed, so nothing is reported.
        if (coinCount == null) {
            return null;
        }
        coins = coinCount.intValue();
        Logger logger = Logger.Logger;
        String tag = StringDecoder.decode("BeypliearoacsontR");
        MiscUtils.appendAndLog("flseab acernh=", new StringBuilder(), coins, tag);

        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The report runs on the main dispatcher through withContext; this method suspends until
        // CoinReportTask finishes.
        kotlinx.coroutines.MainCoroutineDispatcher targetContext = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        CoinReportTask task = new CoinReportTask(coins, null);
        // Saving the count before the switch lets the label 2 pass return it after resuming.
        cont.coins = coins;
        cont.label = 2;
        return kotlinx.coroutines.BuildersKt.withContext(targetContext, task, cont) == suspended ? suspended : Integer.valueOf(coins);
    }

    /**
     * Static entry points: startCoinSync starts a sync, and reportCoinCount publishes a count.
     */
    public static final class CoinSyncStarter {
        public static void startCoinSync() {
            Job currentJob = coinJob;
            if (currentJob != null) {
                // Cancelling first means at most one sync job started here is tracked at a time.
                currentJob.cancel(null);
            }

            final class CoinSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                public int label;

                public CoinSyncLambda(int arity, Continuation completion) {
                    super(arity, completion);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new CoinSyncLambda(2, completion);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((CoinSyncLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        // Each launch builds a new CoinManager, so lastCoinCount starts at -1 for
                        // that run.
                        CoinManager coinManager = new CoinManager();
                        this.label = 1;
                        if (coinManager.syncCoins(this) == suspended) {
                            return suspended;
                        }
                    } else if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    } else {
                        ResultKt.throwOnFailure(obj);
                    }
                    return Unit.INSTANCE;
                }
            }

            // The returned Job is kept in coinJob so the next startCoinSync can cancel it.
            coinJob = app.core.CoroutineLauncher.launch(kotlinx.coroutines.GlobalScope.INSTANCE, null, null, new CoinSyncLambda(2, null), 3);
        }

        public static void reportCoinCount(int i) {
            // Stores the count under a fixed preference key, then posts it as an IntValue so
            // EventBus subscribers get the new balance.
            UserManager.store.prefs().putInt(i, StringDecoder.decode("dun_seporyascsi_li"));
            EventBus.INSTANCE.post(new IntValue(i));
        }
    }
}
