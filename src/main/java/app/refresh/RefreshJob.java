package app.refresh;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import KoV.ahU;

/**
 * Coroutine body that calls processAttribution on the host once and completes; it never suspends,
 * so invokeSuspend always returns FA.h1 straight away.
 */
public final class RefreshJob extends mu implements Dz_2 {
    public final AttributionTracker host;

    public RefreshJob(AttributionTracker tracker, jf_2<? super RefreshJob> completion) {
        super(2, (jf_2) completion);
        this.host = tracker;
    }

    @Override
    public final jf_2<FA> create(Object value, jf_2<?> completion) {
        // Each start gets a fresh instance bound to the same tracker.
        return (jf_2<FA>) (jf_2) new RefreshJob(this.host, (jf_2) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshJob) (Object) create((ahU) value, (jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JQ3.L coroutineSingletons = JQ3.L.COROUTINE_SUSPENDED;
        tg.h1(result);
        this.host.processAttribution();
        return FA.h1;
    }
}
