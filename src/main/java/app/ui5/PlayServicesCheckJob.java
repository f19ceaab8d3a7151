/*
 * Coroutine that checks whether Google Play Services are usable for the login screen's sign-in
 * helper. When they are not, it switches to the main dispatcher and runs HideViewJob. It is a
 * two-state machine tracked by label: state 0 runs the check and may suspend inside withContext,
 * and state 1 resumes after that call and simply finishes. create and invoke follow the same
 * pattern as HideViewJob, giving a new instance for each launch.
 */
package app.ui5;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import runtime.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;
import app.core4.ToastHelper;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.country.ThirdLoginActivity;

import app.login.facebook.GoogleSignInHelper;

import android.app.Activity;

public final class PlayServicesCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means not started and 1 means waiting on the hide step; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final ThirdLoginActivity fragment;

    public PlayServicesCheckJob(ThirdLoginActivity fragment, Continuation<? super PlayServicesCheckJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayServicesCheckJob(this.fragment, (Continuation) continuation);
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        return ((PlayServicesCheckJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            
            GoogleSignInHelper helper = this.fragment.loginHelper;
            // activity is null when the helper is missing or has no activity, and that case is
            // handled the same as unavailable services.
            Activity activity = (helper == null || (activity = helper.getActivity()) == null) ? null : activity;
            
            // Hide the view on the main dispatcher unless Play Services are available
            if (!(activity != null && helper.apiAvailability.isGooglePlayServicesAvailable(activity) == 0)) {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                CoroutineContext context = Dispatchers.getMain();
                HideViewJob hideViewJob = new HideViewJob(this.fragment, null);
                // label is set before the call so that, if withContext suspends, the next
                // invokeSuspend takes the resume branch instead of repeating the check.
                this.label = 1;
                
                Object result = CoroutineLauncher.withContext(context, hideViewJob, this);
                // Returning COROUTINE_SUSPENDED hands control back until the hide step completes
                // and the coroutine resumes with label 1.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
