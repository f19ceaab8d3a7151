/*
 * Runs ContactsRepository.refresh for one repository inside a coroutine, so a refresh can be
 * launched as a job. It suspends at most once. Label 0 starts refresh, and label 1 means refresh
 * has finished and only its failure is rethrown. Whatever refresh returns is discarded, and the
 * job completes with Unit.
 */
package app.upload4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ContactsRepository repository;

    public RefreshJob(ContactsRepository contactsRepository, Continuation<? super RefreshJob> continuation) {
        super(2, (Continuation) continuation);
        repository = contactsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies only the repository, so each invocation is a new job starting at label 0.
        return (Continuation<Unit>) (Continuation) new RefreshJob(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // The label is set before the call so that a suspended refresh resumes in the label 1
            // branch.
            this.label = 1;
            if (ContactsRepository.refresh(repository, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
