/*
 * Syncs the coin balance through a new CoinManager and hands the resulting count, wrapped in an
 * IntValue, to the PipViewState's onCoinsUpdate. Label 0 starts syncCoins, and label 1 receives
 * its result after a suspension. A null count skips the callback.
 */
package app.call2;

import StringDecoder.StringDecoder;

import app.user3.CoinManager;
import app.model.data.IntValue;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoinsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means before syncCoins and 1 means resumed from it. Other values throw.
     */
    public int label;
    public final PipViewState callback;

    public CoinsFetchCoroutine(PipViewState viewState, Continuation<? super CoinsFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.callback = viewState;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CoinsFetchCoroutine(this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoinsFetchCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // A new CoinManager is created for each run; none is kept between runs.
            CoinManager coinManager = new CoinManager();
            this.label = 1;
            // The label is set first so that a suspended sync resumes in the label-1 branch.
            obj = coinManager.syncCoins(this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // The result is cast to Integer, so a non-null value of any other type throws
        // ClassCastException here.
        Number num = (Integer) obj;
        if (num != null) {
            int intValue = num.intValue();
            IntValue f = new IntValue(intValue);
            callback.onCoinsUpdate(f);
        }
        return Unit.INSTANCE;
    }
}
