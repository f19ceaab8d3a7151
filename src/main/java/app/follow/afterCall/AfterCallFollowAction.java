/*
 * Runs as a coroutine body that sends a follow request for the host fragment's anchor and then
 * passes the outcome to the main thread. Execution is a resumable state machine keyed on label.
 * Step 0 reads the anchor id and calls stateOfFollow. Step 1 resumes with that call's result. Step
 * 2 resumes after the main-dispatcher hop. A request that throws, or a result that fails the
 * ApiResponse cast, becomes a Result.Failure rather than escaping, so it still reaches the log and
 * the FollowStatusUpdate step with a null response.
 */
package app.follow.afterCall;

import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.CoroutineDispatcher;

import api.ApiResponse;

import api.gson.ServiceFactory;

import app.core4.Logger;

import app.live.api.LiveApiService;

import com.prirerex.lite.vibe.app.data.model.follow.AfterCallActionFollowData;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AfterCallFollowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine scope on entry, then the user id across the step-1 suspension, and is
     * cleared before step 2.
     */
    private Object L$0;
    public int label;
    public final AfterCallFollowFragment host;

    public AfterCallFollowAction(AfterCallFollowFragment afterCallFollowFragment, Continuation<? super AfterCallFollowAction> continuation) {
        super(2, (Continuation) continuation);
        this.host = afterCallFollowFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance, and the scope argument is stored in L$0 so step 0 can
        // read it.
        AfterCallFollowAction afterCallFollowAction = new AfterCallFollowAction(this.host, (Continuation) continuation);
        afterCallFollowAction.L$0 = obj;
        return (Continuation<Unit>) (Continuation) afterCallFollowAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance and runs its first step with Unit as the resumed value.
        return ((AfterCallFollowAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        AfterCallFollowFragment host = this.host;
        // Stays true; followed takes this value only when the response exists and reports success.
        boolean success = true;
        String userId;
        Object response;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            // Reached only if the coroutine is resumed with a label other than 0,
                            // 1 or 2.
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // Step 2: withContext has finished, so any failure it carried is rethrown
                        // and otherwise the body is done.
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    // Step 1: locals do not survive suspension, so the user id is restored from
                    // L$0. A failed API result is caught here and becomes the error.
                    userId = (String) L$0;
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) L$0;
                    int classMarker = AfterCallFollowFragment.CLASS_MARKER;
                    AfterCallActionFollowData data = host.getFollowData();
                    if (data != null) {
                        userId = data.getAnchorUid();
                    } else {
                        userId = null;
                    }
                    // With no follow data or a null anchor uid, the decoded default is used in
                    // both the request and the log line.
                    if (userId == null) {
                        userId = StringDecoder.decode("");
                    }
                    try {
                        LiveApiService service = ServiceFactory.create(LiveApiService.class, true, true);
                        String secondArg = StringDecoder.decode("");
                        String thirdArg = StringDecoder.decode("");
                        String fourthArg = StringDecoder.decode("c_o_eldlpdppiu_une-ga");
                        // The id and the label must be saved before the call, so a suspended call
                        // resumes in the step-1 branch with the id intact.
                        L$0 = userId;
                        this.label = 1;
                        Object followResult = service.stateOfFollow(userId, secondArg, thirdArg, fourthArg, this);
                        if (followResult == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        // A result returned without suspending falls through to the same cast as
                        // the resumed path.
                        result = followResult;
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // A ClassCastException here is caught as well and turned into a failure.
                    response = (ApiResponse) result;
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            response = new Result.Failure(error);
        }
        // Failure maps to null, so a thrown request and a missing response are handled alike
        // below.
        ApiResponse apiResponse = (ApiResponse) (response instanceof Result.Failure ? null : response);
        Logger.ErrorLogger.d(StringDecoder.decode("BoFaDgogeoCantmlarnmmeis"), StringDecoder.decode("fa=rlt ldiowegoUt") + userId + StringDecoder.decode(",rstle=u") + apiResponse);
        // Examples: a null response gives false, and a response whose isSuccess is false gives
        // false. Only a successful response gives true.
        boolean followed = apiResponse == null || !apiResponse.isSuccess() ? false : success;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // Continue on the main dispatcher to update the UI with the follow result
        FollowStatusUpdate statusUpdate = new FollowStatusUpdate(followed, userId, host, null);
        // Cleared because the user id travels to FollowStatusUpdate through its constructor.
        L$0 = null;
        this.label = 2;
        // Suspends until FollowStatusUpdate completes on the main dispatcher, then resumes at step
        // 2.
        if (BuildersKt.withContext(mainDispatcher, statusUpdate, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }
}
