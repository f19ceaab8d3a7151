/*
 * Coroutine body that uploads one Firebase token. It stops without sending anything when push is
 * disabled or the app's region is empty. Otherwise it logs the token and suspends in
 * PushTokenManager.registerToken until registration finishes. create and invoke follow the
 * suspend-lambda pattern: each invocation builds a fresh instance bound to the same token and runs
 * it from label 0.
 */
package app.push;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import StringDecoder.StringDecoder;

import app.analytics.AppInfo;
import app.service.ServiceLocator;
import app.core4.Logger;

public final class TokenUploadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String token;

    public TokenUploadCoroutine(String str, kotlin.coroutines.Continuation<? super TokenUploadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.token = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies only the token, so the new instance starts at label 0.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new TokenUploadCoroutine(this.token, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenUploadCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                PushTokenManager pushTokenManager = PushTokenManager.INSTANCE;
                if (!PushTokenManager.enabled) {
                    return Unit.INSTANCE;
                }
                // A region is required. An empty one is logged as an error and the upload is
                // skipped.
                if (((AppInfo) ServiceLocator.get(AppInfo.class)).getRegion().length() == 0) {
                    Logger.ErrorLogger.e(StringDecoder.decode("dCqHceeF-Mpf-lmr"), StringDecoder.decode("ddvm iyteee cpi"));
                    return Unit.INSTANCE;
                }
                Logger.logMessage(StringDecoder.decode("dCqHceeF-Mpf-lmr"), StringDecoder.decode("fn= mlk dacoputoe") + this.token);
                // Set before the call. registerToken wraps this object in its own frame, so if it
                // suspends, finishing later resumes this at case 1.
                this.label = 1;
                if (PushTokenManager.registerToken(pushTokenManager, this.token, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // Only a failed resume is rethrown here; registration errors are logged inside
                // registerToken.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }
}
