/*
 * Suspend-lambda predicate that awaitResource passes to Flow.first; it reports whether each
 * emitted value is non-null. create makes a copy holding the value in map, invoke runs create and
 * then invokeSuspend on that copy, and invokeSuspend returns the Boolean without suspending. The
 * instance built in awaitResource only serves as the template that create copies.
 */
package com.prirerex.lite.vibe.app.lib_commons.helper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Map;

public final class MapPresenceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value under test; only copies made by create set it, so the template instance keeps
     * null.
     */
    public Object map;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MapPresenceCheck predicateSuspendLambda = new MapPresenceCheck(2, continuation);
        predicateSuspendLambda.map = obj;
        return (Continuation<Unit>) (Continuation) predicateSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a fresh copy, so concurrent evaluations do not share the map
        // field.
        MapPresenceCheck predicateSuspendLambda = (MapPresenceCheck) (Object) create((Map) obj, (Continuation) obj2);
        return predicateSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Never suspends; for example, a null emission gives false and first keeps waiting, while
        // any map gives true.
        return Boolean.valueOf(this.map != null);
    }

    public MapPresenceCheck() {
        super(0);
        throw null;
    }

    /**
     * Arity 2 matches the Function2 shape of the call: the value plus its continuation.
     */
    public MapPresenceCheck(int i, Continuation continuation) {
        super(i, continuation);
    }
}
