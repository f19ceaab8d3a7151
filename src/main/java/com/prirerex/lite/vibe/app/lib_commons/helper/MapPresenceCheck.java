package com.prirerex.lite.vibe.app.lib_commons.helper;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import JQ3.L;

import java.util.Map;

/**
 * Predicate for Flow.first that yields true once the emitted map is non-null, so waiting stops at
 * the first loaded map.
 */
public final class MapPresenceCheck extends mu implements Dz_2 {
    public Object map;

    @Override
    public final jf_2<FA> create(Object obj, jf_2<?> continuation) {
        MapPresenceCheck predicateSuspendLambda = new MapPresenceCheck(2, continuation);
        predicateSuspendLambda.map = obj;
        return (jf_2<FA>) (jf_2) predicateSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance that holds the emitted value, so separate evaluations
        // share no state.
        MapPresenceCheck predicateSuspendLambda = (MapPresenceCheck) (Object) create((Map) obj, (jf_2) obj2);
        return predicateSuspendLambda.invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L coroutineSingletons = L.COROUTINE_SUSPENDED;
        tg.h1(obj);
        return Boolean.valueOf(this.map != null);
    }

    public MapPresenceCheck() {
        super(0);
        throw null;
    }

    public MapPresenceCheck(int i, jf_2 continuation) {
        super(i, continuation);
    }
}
