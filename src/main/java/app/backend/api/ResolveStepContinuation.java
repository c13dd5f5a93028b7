/*
 * Holds the state of the suspending ContactsRepository.loadContacts; invokeSuspend stores the
 * resumed value and calls that method again with this object as its continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * Keeps the repository across a suspension point.
     */
    public ContactsRepository savedOwner;
    public final ContactsRepository owner;
    public Object result;

    public ResolveStepContinuation(ContactsRepository contactsRepository, Continuation continuation) {
        super(continuation);
        this.owner = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.loadContacts(false, this);
    }
}
