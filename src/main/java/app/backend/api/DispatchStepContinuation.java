/*
 * Holds the state of the suspending ProfileRepository.fetchPartners; invokeSuspend stores the
 * resumed value and calls that method again with this object as continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * Keeps the repository across a suspension point for use after resuming.
     */
    public ProfileRepository savedOwner;
    public final ProfileRepository owner;
    public Object result;

    public DispatchStepContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchPartners(this);
    }
}
