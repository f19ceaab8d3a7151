/*
 * Runs as a coroutine that fetches an experience anchor through CallApi and posts the returned
 * RandomMatchAnchorData to the holder's anchorData. If the response is not successful, it shows
 * the response message through ToastHelper instead. Label 0 builds the service and makes the
 * suspending request; label 1 is the resumption with the response in obj. The response handling
 * appears in both branches because the call can also return without suspending. Exceptions inside
 * the try blocks, including a failed result rethrown on resumption, are printed and swallowed,
 * which leaves anchorData unchanged.
 */
package app.upload4;

public final class LoadBlocksTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final AnchorDataHolder dataHolder;

    public LoadBlocksTask(AnchorDataHolder anchorDataHolder, kotlin.coroutines.Continuation<? super LoadBlocksTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dataHolder = anchorDataHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadBlocksTask(this.dataHolder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBlocksTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means the state machine was resumed in a state it
                // never sets.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // On resumption, a failed API result is thrown here inside the try, so it is
                // printed instead of ending the coroutine with an error.
                kotlin.ResultKt.throwOnFailure(obj);
                api.ApiResponse apiResponse = (api.ApiResponse) obj;
                if (apiResponse.isSuccess()) {
                    this.dataHolder.anchorData.postValue((com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData) apiResponse.getData());
                } else {
                    app.core4.ToastHelper.show(apiResponse.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // In the first branch this check is outside the try, so a failure here escapes the
            // coroutine.
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                app.api3.CallApi callApi = api.gson.ServiceFactory.getService(app.api3.CallApi.class, true, true);
                // The label is set before the request so that a suspended call resumes in the
                // label-1 branch with the response.
                this.label = 1;
                obj = callApi.getExperienceAnchor(api.FormBodyHolder.getEmptyFormBody(), this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // This point is reached only when getExperienceAnchor returned its response
                // directly without suspending.
                api.ApiResponse apiResponse = (api.ApiResponse) obj;
                if (apiResponse.isSuccess()) {
                    this.dataHolder.anchorData.postValue((com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData) apiResponse.getData());
                } else {
                    app.core4.ToastHelper.show(apiResponse.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
