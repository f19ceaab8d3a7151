/*
 * Suspendable body run inside withContext by CheckUsedAccountTask. It takes the user API from the
 * session's launchLogin value and requests deletion of the response's uid with a fixed decoded
 * mode, returning the API's result unchanged. label 0 issues the call; label 1 resumes with its
 * outcome.
 */
package app.login2;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;

import app.api3.UserApi;

/** Coroutine body that asks the user API to delete the account of the given response. */
public final class CheckUsedAccountFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CheckUsedAccountResponse $response;
    public int label;
    public final LoginSession this$0;

    public CheckUsedAccountFetch(LoginSession loginSession, CheckUsedAccountResponse checkUsedAccountResponse, kotlin.coroutines.Continuation<? super CheckUsedAccountFetch> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = loginSession;
        this.$response = checkUsedAccountResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CheckUsedAccountFetch(this.this$0, this.$response, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckUsedAccountFetch) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // On resume, throwOnFailure rethrows a failed outcome, so errors reach the caller's
        // withContext instead of being returned. A successful obj passes through to the final
        // return.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            UserApi userApi = (UserApi) this.this$0.launchLogin.getValue();
            String uid = this.$response.getUid();
            String mode = StringDecoder.decode("ptemenrna");
            // Setting label first makes a suspended deleteUser call resume into the label-1
            // branch.
            this.label = 1;
            obj = userApi.deleteUser(uid, mode, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Either the direct result of deleteUser or the resumed value. CheckUsedAccountTask casts
        // it to ApiResponse.
        return obj;
    }
}
