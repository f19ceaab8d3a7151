/*
 * Fetches the call status through SceneRequester.fetchScene and stores its isLive flag in
 * NoOpSetting.store. It uses the same key that DelayedSyncJob uses for its IM flag, so a
 * successful fetch replaces that value. Label 0 starts the fetch, and label 1 resumes with the
 * Result2 in obj. A NetException failure is reported through BundleUtils. Other failures leave the
 * store untouched.
 */
package app.upload4;

import com.prirerex.lib.wire.publish.NetException;

import app.core4.Logger;
import app.dispatch3.BundleUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.events9.ServiceLocator;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.translation.scene.SceneRequester;
import app.settings5.NoOpSetting;
import app.state6.CallStatus;
import app.device2.MmkvStore;
import StringDecoder.StringDecoder;

public final class FetchStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh job with arity 2 and the given completion, so it starts at
        // label 0.
        return (Continuation<Unit>) (Continuation) new FetchStatusJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchStatusJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            SceneRequester storage = ServiceLocator.LocatorCompanion.getLocator().getStorage();
            this.label = 1;
            // The arguments 1 and false go to fetchScene unchanged. Label 1 is set first so that a
            // suspended fetch resumes at the result handling below.
            obj = storage.fetchScene(1, false, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            CallStatus callStatusValue = (CallStatus) ((Success) result).value;
            Logger logger = Logger.ErrorLogger;
            Logger.log(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("cn  susisastosaeeclrnoTcl") + callStatusValue);
            MmkvStore store = NoOpSetting.store;
            String key = StringDecoder.decode("tiwsmainsthi_n_caltor");
            store.putValue(callStatusValue.isLive, key);
        }
        if (result instanceof Failure) {
            Throwable th = ((Failure) result).error;
            // Any other Throwable is dropped without logging.
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                Logger logger2 = Logger.ErrorLogger;
                String TAG = StringDecoder.decode("MMVaedlnweioi");
                BundleUtils.report("orSrrlhps aernraotecwTeat :ite", new StringBuilder(), netException, logger2, TAG);
            }
        }
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public FetchStatusJob() {
        super(0);
        throw null;
    }

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public FetchStatusJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
