/*
 * Starts a background request for the feedback path settings on a scope the caller supplies, then
 * copies parts of the reply into process-wide places. fetchFeedbackPath logs the scope and
 * launches FetchTask. FetchTask suspends on the UserApi call. On a successful reply it writes the
 * reviewer flag to FeatureFlags and ComposeUtils, the proxy token to the user preferences, and the
 * path to WebLoginActivity. Failures and unsuccessful replies are only logged. The caller gets no
 * result, and the call returns as soon as the task is launched.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.MidFeedBackPath;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import app.account.settings.WebLoginActivity;
import app.api3.UserApi;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.ui12.FeatureFlags;
import app.user3.UserManager;
import app.util8.ComposeUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import StringDecoder.StringDecoder;

public final class FeedbackPathLoader {

    public static final void fetchFeedbackPath(CoroutineScope scope) {
        Logger.log(StringDecoder.decode("FHadeBkplcee"), StringDecoder.decode("qFP nuehopdtu:bnceuoaryre rodStakceiMice") + scope);

        // Loads the feedback settings and stores the reviewer flag, proxy token and path.
        final class FetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public FetchTask(int arity, Continuation continuation) {
                super(arity, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new FetchTask(2, completion);
            }

            @Override
            public final Object invoke(Object receiver, Object completion) {
                return ((FetchTask) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A label other than 0 or 1 means the frame was resumed in an impossible state.
                // The failure check for the first run sits outside the try, so a failure there
                // propagates instead of being logged.
                if (this.label == 0) {
                    ResultKt.throwOnFailure(value);
                } else if (this.label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    // On resume, throwOnFailure rethrows the network error inside the try, so
                    // request failures reach the catch and are logged.
                    if (this.label == 0) {
                        UserApi userApi = (UserApi) ServiceFactory.getService(UserApi.class, true, true);
                        // The step is set before the call, so the resumed frame goes straight to
                        // reading the response.
                        this.label = 1;
                        value = userApi.getMidFeedbackPath(FormBodyHolder.getEmptyFormBody(), this);
                        if (value == suspended) {
                            return suspended;
                        }
                    } else {
                        ResultKt.throwOnFailure(value);
                    }
                    ApiResponse response = (ApiResponse) value;
                    MidFeedBackPath data = (MidFeedBackPath) response.getData();
                    if (response.isSuccess()) {
                        Logger.log(StringDecoder.decode("FHadeBkplcee"), StringDecoder.decode("qFPcMcciasdueseskyu herabetd") + response);
                        boolean reviewer = data.isReviewer();
                        String key = StringDecoder.decode("reiewvre");
                        // The flag is written both through FeatureFlags and into the static
                        // ComposeUtils field, so readers of either see the same value.
                        FeatureFlags.save(Boolean.valueOf(reviewer), key);
                        ComposeUtils.reviewer = reviewer;
                        String token = data.getCProxyToken();
                        // A null token or path leaves the value stored earlier in place instead of
                        // clearing it.
                        if (token != null) {
                            UserManager.instance.store.getPrefs().putString(StringDecoder.decode("ko5_yhtne_ek"), token);
                        }
                        String path = data.getPath();
                        if (path != null) {
                            WebLoginActivity.path = path;
                        }
                    } else {
                        Logger.log(StringDecoder.decode("FHadeBkplcee"), StringDecoder.decode("qFPc:etsycerk dsehu isaetoMbcudna") + response);
                    }
                } catch (Exception e) {
                    String tag = StringDecoder.decode("FHadeBkplcee");
                    // Any exception, including a failed request, ends here, and the coroutine
                    // still completes with Unit.
                    ErrorLog.logFailure("qFPoikrehrcuaetdr bdarMyee ", new StringBuilder(), e, Logger.INSTANCE, tag);
                }
                return Unit.INSTANCE;
            }
        }

        // The task starts with a null completion and create builds the running copy. Launching
        // with the default start schedules it immediately.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTask(2, null));
    }
}
