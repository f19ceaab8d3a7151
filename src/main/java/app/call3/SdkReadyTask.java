/*
 * Runs on the main dispatcher as the ready step of SdkInitializer. When initSdk is true it calls
 * NIMClient.initSDK. In every case it then marks NimSdkInitGate ready, which pairs with the
 * markStarted call made at the start of SdkInitializer.
 */
package app.call3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nimlib.sdk.NIMClient;

public final class SdkReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean initSdk;

    public SdkReadyTask(boolean initSdk, Continuation<? super SdkReadyTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.initSdk = initSdk;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SdkReadyTask(this.initSdk, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SdkReadyTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so the body runs once straight through; throwOnFailure
        // only rethrows a failure passed in.
        ResultKt.throwOnFailure(obj);
        if (this.initSdk) {
            NIMClient.initSDK();
        }
        // Reached even when initSdk is false, so the gate becomes ready without initSDK being
        // called.
        NimSdkInitGate.INSTANCE.markReady();
        return Unit.INSTANCE;
    }

}
