/*
 * Loads video chat content for a session key from ContentApi and posts the response data to the
 * holder's LiveData when the response reports success. Label 0 obtains the service and starts
 * getVideoChatContent, and label 1 resumes with its result. Exceptions thrown while getting the
 * service, making the call, rethrowing a failed resume, or reading the response are printed, and
 * the coroutine then ends with Unit.
 */
package app.call2;

import StringDecoder.StringDecoder;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.api3.ContentApi;
import api.gson.ServiceFactory;
import api.ApiResponse;

public final class FetchSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means before the request and 1 means resumed from it. Other values throw.
     */
    public int label;
    public final String sessionKey;
    public final VideoChatContentHolder holder;

    public FetchSessionCoroutine(String sessionKey, VideoChatContentHolder holder, Continuation<? super FetchSessionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.sessionKey = sessionKey;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchSessionCoroutine(this.sessionKey, this.holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((FetchSessionCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;

        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // A failure delivered on resume is printed and swallowed here, not propagated to the
            // launching scope.
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                ContentApi api = ServiceFactory.getService(ContentApi.class, true, true);
                String sessionKey = this.sessionKey;
                // The label is set before the call so that a suspended request resumes in the
                // label-1 branch.
                this.label = 1;
                obj = api.getVideoChatContent(sessionKey, this);
                if (obj == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
        }
        try {
            // A null or mistyped result throws inside this try and is only printed.
            ApiResponse response = (ApiResponse) obj;
            // Responses that do not report success are dropped without any log. postValue lets the
            // update be made from a thread other than the main one.
            if (response.isSuccess()) {
                ((MutableLiveData) holder.liveData).postValue(response.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
