/*
 * Coroutine body that hides the login screen's second login button by setting its visibility to
 * GONE (8); PlayServicesCheckJob runs it on the main dispatcher. create builds a fresh instance
 * bound to the same screen, and invoke calls create and then invokeSuspend. invokeSuspend finishes
 * in one step without ever suspending.
 */
package app.ui5;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.country.ThirdLoginActivity;

import android.view.View;

public final class HideViewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThirdLoginActivity fragment;

    public HideViewJob(ThirdLoginActivity fragment, Continuation<? super HideViewJob> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideViewJob(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HideViewJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        int i = ThirdLoginActivity.defaultIndex;
        view = this.fragment.secondLoginButton;
        (view == null ? null : view).setVisibility(8);

        return Unit.INSTANCE;
    }
}
