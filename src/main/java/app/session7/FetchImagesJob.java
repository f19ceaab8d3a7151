/*
 * Coroutine body that runs a LiveUserData block for a list of keys on UserRepository.ioContext and
 * returns what that block yields. It has two states: label 0 starts the withContext call, and
 * label 1 continues after that call had suspended. MessageSyncJob starts it with async and awaits
 * its result as a map.
 */
package app.session7;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import CoroutineIntrinsics.IntrinsicsY;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.user3.LiveUserData;
import app.user3.UserRepository;

import java.util.List;

public final class FetchImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AnimEndCallback cache;
    public final List<String> keys;

    public FetchImagesJob(AnimEndCallback cache, List<String> list, Continuation<? super FetchImagesJob> continuation) {
        super(2, (Continuation) continuation);
        this.cache = cache;
        this.keys = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with the same cache and keys, so the label is never
        // shared between runs.
        return (Continuation<Unit>) (Continuation) new FetchImagesJob(this.cache, this.keys, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchImagesJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsY.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            UserRepository userRepository = this.cache.userRepository;
            String source = StringDecoder.decode("im");
            List<String> list = this.keys;
            // The label is set before the call so that, if withContext suspends, the resume lands
            // in the state-1 branch.
            this.label = 1;
            // getClass only throws a NullPointerException when the repository is null; the
            // repository is not used further here.
            userRepository.getClass();
            LiveUserData liveUserData = new LiveUserData(source, list, null);
            obj = CoroutineLauncher.withContext(UserRepository.ioContext, liveUserData, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // In both states obj now holds the withContext result, which becomes this coroutine's
        // result.
        return obj;
    }
}
