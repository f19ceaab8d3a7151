/*
 * Coroutine that calls endLive on LiveApiService for the current user and then records the outcome
 * locally. On the first pass it reads the user id, gets the service and calls endLive with the
 * package name and liveId, suspending if the call does; on resume it takes back the saved id, logs
 * the response and stores Boolean.FALSE under a fixed key in KvStore. Exceptions from the request
 * are logged rather than thrown, and the coroutine then completes with Unit.
 */
package app.live3;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.context5.App;
import app.live.api.LiveApiService;
import app.ui12.KvStore;
import app.user3.UserManager;

public final class LiveStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String liveId;
    /**
     * Keeps the user id across the suspension so the log line after resuming can include it.
     */
    public String token;
    /**
     * 0 before the request and 1 after endLive has been called; any other value is rejected with
     * an exception.
     */
    public int state;

    public LiveStateSync(String liveId, Continuation<? super LiveStateSync> continuation) {
        super(2, (Continuation) continuation);
        this.liveId = liveId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LiveStateSync(liveId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveStateSync) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0 && i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // On first entry a failed resume value throws outside the try; on resume the check happens
        // inside it, so that failure is logged instead.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        }
        try {
            String str;
            if (i != 0) {
                str = this.token;
                ResultKt.throwOnFailure(obj);
            } else {
                UserManager.instance.getClass();
                String uid = UserManager.getUid();
                // With an empty user id the coroutine ends without sending a request.
                if (TextUtils.isEmpty(uid)) {
                    return Unit.INSTANCE;
                }
                Context context = App.instance;
                if (context == null) {
                    context = null;
                }
                String packageName = context.getPackageName();
                LiveApiService liveApiService = (LiveApiService) ServiceFactory.getService(LiveApiService.class, true, true);
                String emptyValue = StringDecoder.decode("");
                String str2 = this.liveId;
                // The id and state are saved before the call, because endLive may suspend and
                // later resume this object at state 1.
                this.token = uid;
                this.state = 1;
                Object endLive = liveApiService.endLive(emptyValue, uid, packageName, str2, this);
                if (endLive == coroutineSingletons) {
                    return coroutineSingletons;
                }
                str = uid;
                obj = endLive;
            }
            ApiResponse apiResponse = (ApiResponse) obj;
            String tag = StringDecoder.decode("dq-live");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("mpiitn easl  vo"));
            sb.append(str);
            sb.append(StringDecoder.decode(",rstle=u"));
            sb.append(apiResponse);
            Log.i(tag, sb.toString());
            // The local flag is written only after a response arrives; if the request throws, the
            // catch logs the exception and the flag is left unchanged.
            KvStore.instance.putValue(Boolean.FALSE, StringDecoder.decode("kt_v_atriyelse"));
        } catch (Exception e) {
            String tag = StringDecoder.decode("dq-live");
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode("dmpris ltr i- qlee a rvnevioo"));
            sb3.append(e);
            Log.e(tag, sb3.toString());
        }
        return Unit.INSTANCE;
    }
}
