/*
 * Holds the state of the suspending UserRepository.loadPartners; invokeSuspend records the resumed
 * value and calls that method again with this object as its continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * Keeps the repository across a suspension point.
     */
    public UserRepository savedOwner;
    public final UserRepository owner;
    public Object result;

    public FetchStepContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.loadPartners(false, this);
    }
}
