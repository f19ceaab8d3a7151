/*
 * Reports an offline heartbeat to the user service and reflects the outcome in the main view
 * model. The request carries a lowercased status string, the current time in whole seconds and the
 * current client status code, and a suspension resumes with label 1. On a response, isLoading is
 * set to the success flag and an analytics event records success as "1" or "0". On an exception,
 * isLoading is set to false.
 */
package app.upload4;

import java.util.Locale;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics4.EventBuilder;
import app.api3.UserApi;
import app.calltask.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class OfflineStatusUploader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 means the heartbeat has not been sent, and 1 means resuming with its response. Any other
     * value throws.
     */
    public int label;

    public final MainViewModel viewModel;

    public OfflineStatusUploader(MainViewModel mainViewModel, Continuation<? super OfflineStatusUploader> continuation) {
        super(2, (Continuation) continuation);
        viewModel = mainViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OfflineStatusUploader(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( OfflineStatusUploader ) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        final MainViewModel mainViewModel = viewModel;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                // The string is lowercased with the device's default locale, so the text sent
                // follows the locale setting.
                String lowerCase = StringDecoder.StringDecoder.decode("Offline").toLowerCase(Locale.getDefault());
                // Whole seconds, truncated. For example, 12,345,678 ms becomes 12,345.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                String empty = StringDecoder.StringDecoder.decode("");
                AppConfig.INSTANCE.getClass();
                int configValue = com.netease.nimlib.sdk.NIMClient.getStatus().getValue();
                label = 1;
                // this is passed as the continuation. If the call returns the suspended marker,
                // the response arrives in obj on the next call with label 1.
                obj = UserApi.Defaults.sendHeartbeatDefault(userApi, lowerCase, currentTimeMillis, empty, configValue, null, null, null, null, 0, this, 1008);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse<Object> response = (ApiResponse<Object>) obj;
            // isLoading takes whether the report succeeded, for example true after a successful
            // response.
            mainViewModel.isLoading.setValue(response.isSuccess());
            String success = StringDecoder.StringDecoder.decode(response.isSuccess() ? "1" : "0");
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("obln_ic_koulfetcitfn"));
            eventBuilder.putParam(StringDecoder.StringDecoder.decode("ises_cuscs"), success);
            Analytics.EventDispatcher.dispatchEvent(eventBuilder, false, 3);
        } catch (Exception e) {
            // Any failure, including a failed result delivered on resume, leaves isLoading false
            // and is only printed.
            mainViewModel.isLoading.setValue(false);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
