/*
 * Suspendable task that loads the panel's peer user info through the shared user repository and
 * returns it as its result. Each invoke builds a fresh copy through create, so every run starts in
 * state 0. That run calls the repository and either returns the value at once or suspends; when
 * resumed in state 1 it returns the loaded value.
 */
package app.call.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.user3.UserRepository2;

import com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui.CallControlPanel;

public final class AvatarLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the repository call, 1 after it. Any other value is rejected with an
     * exception.
     */
    public int label;
    public final CallControlPanel panel;
    
    public AvatarLoader(CallControlPanel panel, kotlin.coroutines.Continuation<? super AvatarLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.panel = panel;
    }
    
    @java.lang.Override()
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AvatarLoader(panel, (kotlin.coroutines.Continuation) continuation);
    }
    
    @java.lang.Override()
    public final Object invoke(Object scope, Object continuation) {
        return ((AvatarLoader) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @java.lang.Override()
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            UserRepository2 repository = UserRepository2.INSTANCE;
            String userId = panel.getPeerId();
            // The state is set before the call so that, if the repository suspends, the resumed
            // run skips the call and just returns its result.
            this.label = 1;
            result = repository.loadUserInfo(userId, this);
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
