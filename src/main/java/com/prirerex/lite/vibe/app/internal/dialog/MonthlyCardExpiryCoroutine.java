/*
 * Decides whether to announce a monthly card that is near expiry. It checks for a calendar record
 * under the given key and the current time, and logs the days left with that result. It posts a
 * MonthlyCardHolder event when three or fewer days remain and no record exists. It never suspends,
 * so a single invokeSuspend call runs it to completion.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList;

import kotlin.ResultKt;
import kotlin.Unit;
import app.calendar.CalendarEventChecker;
import app.calendar.RecordKey;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.event2.EventBus;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MonthlyCardExpiryCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String key;
    public final long daysLeft;
    public final MonthlyCardList list;

    public MonthlyCardExpiryCoroutine(String key, long daysLeft, MonthlyCardList monthlyCardList, Continuation<? super MonthlyCardExpiryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.key = key;
        this.daysLeft = daysLeft;
        this.list = monthlyCardList;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MonthlyCardExpiryCoroutine(key, daysLeft, list, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MonthlyCardExpiryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        // The lookup key combines the current time in milliseconds with the given key.
        boolean exist = CalendarEventChecker.hasEvent(new RecordKey(currentTimeMillis, key));

        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("xD-oiesrlshaUg");
        String message = StringDecoder.decode("cagert c=dlae npaera");
        long daysLeft = this.daysLeft;
        logger.d(tag, message + daysLeft + StringDecoder.decode(",exist=") + exist);

        // Only posts the monthly card event when few days are left and no record exists yet.
        if (daysLeft <= 3L) {
            // Example: daysLeft 3 or 0 with no record posts; daysLeft 4, or any value with a
            // record, posts nothing. A negative count also posts.
            if (!exist) {
                EventBus eventBus = EventBus.INSTANCE;
                String str = StringDecoder.decode("shwo");

                MonthlyCardList list = this.list;
                // This only reads the record and adds none, so each run that meets both conditions
                // posts again.
                EventBus.post(new MonthlyCardHolder(list));
            }
        }
        return Unit.INSTANCE;
    }
}
