/*
 * Joins a list of names into one string and submits it, with the current user id, through the list
 * API, then logs the response. The state label splits the work around the single suspending submit
 * call. Any exception raised while building the request, on resume or while handling the response
 * is handled the same way: it posts a generic error string to the sink's errorMessage and logs the
 * error with a fixed tag. Nothing is posted to the sink on success.
 */
package app.upload4;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.ListApi;
import app.core4.LogModule;
import app.user3.UserManager;
import app.util7.UiHelper;
import app.text.LogChain;

import java.util.List;

public final class JoinAndFetch extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<String> names;
    public final UserProfileViewModel2 sink;
    /**
     * Resume label: 0 before the submit and 1 after it resumes. Any other value throws.
     */
    public int state;

    public JoinAndFetch(List<String> list, UserProfileViewModel2 userProfileViewModel2, kotlin.coroutines.Continuation<? super JoinAndFetch> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.names = list;
        this.sink = userProfileViewModel2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new JoinAndFetch(this.names, this.sink, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((JoinAndFetch) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            try {
                String joined = Collections2.ListJoiner.joinToString$default(this.names, StringDecoder.StringDecoder.decode(","), null, null, null, 62);
                ListApi listApi = ServiceFactory.getService(ListApi.class, true, true);
                String userId = UserManager.getUid();
                // The label is set to 1 before the call, so a submit that suspends resumes into
                // the i == 1 branch, which only rethrows failures.
                this.state = 1;
                result = listApi.submit(joined, userId, this);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception exception2) {
                this.sink.errorMessage.postValue(UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy));
                LogModule logger = LogModule.INSTANCE;
                String logTag = StringDecoder.StringDecoder.decode("UedoUalepeMrtds");
                LogChain.withError("dnrt ltero onee:Certe", new StringBuilder(), exception2, logger, logTag);
                return kotlin.Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                // A failure carried in the resumed result is rethrown here, so the same error
                // reporting used on the first pass handles it.
                kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception exception3) {
                this.sink.errorMessage.postValue(UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy));
                LogModule logger = LogModule.INSTANCE;
                String logTag = StringDecoder.StringDecoder.decode("UedoUalepeMrtds");
                LogChain.withError("dnrt ltero onee:Certe", new StringBuilder(), exception3, logger, logTag);
                return kotlin.Unit.INSTANCE;
            }
        } else {
            String m = StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr");
            throw new IllegalStateException(m);
        }
        // Control reaches this point with result holding either the direct return value of a
        // non-suspending submit or the resumed value.
        try {
            // The cast throws if the result is not an ApiResponse. The catch below reports that
            // like the other failures, without returning early.
            ApiResponse raw = (ApiResponse) result;
            LogModule.INSTANCE.d(StringDecoder.StringDecoder.decode("UedoUalepeMrtds"), StringDecoder.StringDecoder.decode("dnlnCe :eeettto") + raw);
        } catch (Exception exception4) {
            this.sink.errorMessage.postValue(UiHelper.getString4(com.prirerex.lite.vibe.app.R.string.qxy));
            LogModule logger = LogModule.INSTANCE;
            String logTag = StringDecoder.StringDecoder.decode("UedoUalepeMrtds");
            LogChain.withError("dnrt ltero onee:Certe", new StringBuilder(), exception4, logger, logTag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
