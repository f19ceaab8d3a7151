/*
 * Holds the suspended state of ContactsRepository.refresh. When resumed, it stores the outcome in
 * result, sets the high bit of state, and calls refresh again with itself as the continuation.
 */
package app.upload4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int state;
    public ContactsRepository owner;
    public Object result;
    public final ContactsRepository repository;

    public RefreshContinuation(ContactsRepository contactsRepository, Continuation<? super RefreshContinuation> continuation) {
        super((Continuation) continuation);
        repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks this call as a resumption of the suspended refresh.
        state |= 0x80000000;
        return app.upload4.ContactsRepository.refresh(repository, this);
    }
}
