/*
 * Runs Facebook SDK initialization as a Kotlin coroutine body: create makes a fresh instance with
 * the same context bound to a continuation, invoke builds one and runs it, and invokeSuspend does
 * the work in a single step without suspending.
 */
package app.launch;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.media.units.DebugLog;

import app.media.units.MediaHelper;

import android.content.Context;

public final class FacebookInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public FacebookInitCoroutine(Context context, Continuation<? super FacebookInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FacebookInitCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FacebookInitCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, as a coroutine body must before doing
        // its work.
        ResultKt.throwOnFailure(obj);
        DebugLog.ErrorLogger.d(StringDecoder.decode("GMcrerevSesgrmaeUi"), StringDecoder.decode("iekioacsatondkf bstr t "));
        Context appContext = this.context;
        if (appContext != null) {
            // Hands the SDK the application context rather than the captured one, with MediaHelper
            // as the init callback; a null context skips initialization.
            com.facebook.FacebookSdk.sdkInitialize(appContext.getApplicationContext(), new MediaHelper());
        }
        return Unit.INSTANCE;
    }
}
