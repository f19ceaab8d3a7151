/*
 * Suspend-lambda body that requests match info for the Normal call scene from AssetsApi. It posts
 * the response data to the view model's liveData only when the response reports success. An
 * unsuccessful response ends without posting or logging. Exceptions from getting the service,
 * making the call or reading the result are caught and logged through Logger.info. There is one
 * suspension point, and label 1 means the API call is pending.
 */
package app.upload4;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import com.prirerex.lite.vibe.app.lib_commons.model.MatchBaseInfo;
import app.api3.AssetsApi;
import app.core4.Logger;
import app.settings4.CallScene;
import api.gson.ServiceFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoadUserCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final UserListViewModel userListViewModel;

    public LoadUserCoroutine(UserListViewModel userListViewModel, kotlin.coroutines.Continuation<? super LoadUserCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.userListViewModel = userListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadUserCoroutine(this.userListViewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUserCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Fetches the match info and publishes it; failures are only logged.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Exception error;
            failed: {
                // On resume, throwOnFailure turns a failed result into an exception, which takes
                // the logging path.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        kotlin.ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure(obj);
                    try {
                        AssetsApi assetsApi = ServiceFactory.getService(AssetsApi.class, true, true);
                        String value = CallScene.Normal.getValue();
                        // label is set before the call, so a suspended call resumes in branch 1
                        // with the response in obj.
                        this.label = 1;
                        obj = assetsApi.getMatchInfo(value, this);
                        if (obj == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // A response that is not successful posts nothing and logs nothing.
                    if (apiResponse.isSuccess()) {
                        // postValue rather than setValue lets this run off the main thread;
                        // LiveData delivers the value on the main thread.
                        this.userListViewModel.liveData.postValue((MatchBaseInfo) apiResponse.getData());
                    }
                    // Leaves the done block, so the logging below runs only for caught exceptions.
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            Logger logger = Logger.ErrorLogger;
            // Only the error's string form is logged, not its stack trace.
            Logger.info(StringDecoder.decode("gItMtahofcen"), StringDecoder.decode("gIM:ncthotefa ") + error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
