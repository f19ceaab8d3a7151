/*
 * Holds the suspended state of ContactsRepository.sendRequest. On resumption it stores the outcome
 * in result, sets the high bit of state, and calls sendRequest again with itself.
 */
package app.upload4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
    public int state;
    public ContactsRepository owner;
    public Object result;
    public final ContactsRepository repository;

    public SendRequestContinuation(ContactsRepository contactsRepository, Continuation<? super SendRequestContinuation> continuation) {
        super((Continuation) continuation);
        repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks this call as a resumption of the suspended request.
        state |= 0x80000000;
        // The key argument is null because this continuation keeps no key of its own.
        return app.upload4.ContactsRepository.sendRequest(repository, null, this);
    }
}
