/*
 * A suspendable job that gets or creates the SessionRegistry repository for one key and waits for
 * it to load user info, passing the refresh flag through. It follows the same two-step coroutine
 * state machine as the other jobs: label 0 starts the load, and label 1 resumes after a suspended
 * load. create copies the key and flag into a fresh job, and invoke creates that job and runs it
 * at once.
 */
package app.session;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The key is looked up through SessionRegistry.getOrCreate, so a job for an unseen key creates
     * its repository first.
     */
    public final String $key;
    public final boolean $refresh;

    public StateRefreshJob(String str, boolean z, Continuation<? super StateRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.$key = str;
        this.$refresh = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StateRefreshJob(this.$key, this.$refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StateRefreshJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                LiveUserRepository entry = SessionRegistry.getOrCreate(this.$key);
                // The label is set before the call, so that a suspended load resumes in case 1
                // instead of loading again.
                this.label = 1;
                if (entry.loadUserInfo(this.$refresh, this) == obj2) {
                    return obj2;
                }
                break;
            case 1:
                // A failed load arrives in obj on resumption and is rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
