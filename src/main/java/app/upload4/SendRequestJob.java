/*
 * Runs ContactsRepository.sendRequest with one key inside a coroutine. Label 0 starts the request.
 * Label 1 means it has finished, so only a failed outcome is rethrown. The value sendRequest
 * returns is discarded, and the job completes with Unit.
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

public final class SendRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ContactsRepository repository;
    /**
     * The key is passed to sendRequest on the first run only. On resumption at label 1 it is not
     * used again.
     */
    public final String key;

    public SendRequestJob(ContactsRepository contactsRepository, String str, Continuation<? super SendRequestJob> continuation) {
        super(2, (Continuation) continuation);
        repository = contactsRepository;
        key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create carries over both the repository and the key, so every invocation of this job
        // sends the same key.
        return (Continuation<Unit>) (Continuation) new SendRequestJob(repository, key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendRequestJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            this.label = 1;
            if (app.upload4.ContactsRepository.sendRequest(this.repository, this.key, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
