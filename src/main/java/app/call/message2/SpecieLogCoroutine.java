/*
 * Coroutine that fetches charge details for a user from AccountApi and logs the response data
 * under a tag supplied by the caller. invokeSuspend is a two-state machine keyed by label. State 0
 * starts the request and may suspend; state 1 resumes with the result. Both paths meet at the
 * logging step. Failures from the request or from logging are caught and dropped, and those paths
 * end with Unit.
 */
package app.call.message2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.api3.AccountApi;

import app.core4.Logger;

public final class SpecieLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 while waiting for pullChargeDetail; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final String userId;
    public final String tag;

    public SpecieLogCoroutine(String userId, String tag, Continuation<? super SpecieLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.tag = tag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpecieLogCoroutine(this.userId, this.tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpecieLogCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Exception exception;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                exception = e;
                // A failed request ends the coroutine quietly, without logging.
                return Unit.INSTANCE;
            }
        } else {
            // Outside the try, so a failure passed on the first start reaches the caller instead
            // of being swallowed.
            ResultKt.throwOnFailure(obj);
            try {
                AccountApi accountApi = ServiceFactory.getService(AccountApi.class, true, true);
                String userId = this.userId;
                // Set before the call so that a resume after suspension enters the label 1 branch.
                this.label = 1;
                obj = accountApi.pullChargeDetail(userId, this);
                // A suspended marker means the response will arrive later through resume;
                // otherwise obj already holds it and control falls through to logging.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                exception = e;
                return Unit.INSTANCE;
            }
        }
        try {
            ApiResponse apiResponse = (ApiResponse) obj;
            Logger logger = Logger.instance;
            // Logged at error level as the tag followed by the response data; a null or wrongly
            // typed result is caught just below.
            Logger.logError(StringDecoder.decode("MeaeeprsHeslg"), StringDecoder.decode("rd uqttunoesarei ") + this.tag + StringDecoder.decode("   ") + apiResponse.getData());
        } catch (Exception e) {
            exception = e;
        }
        return Unit.INSTANCE;
    }
}
