/*
 * Holds the state of the suspending ProfileRepository.renamePartner; invokeSuspend stores the
 * resumed value and calls that method again with this object as continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * key and savedOwner keep a string and the repository across a suspension point.
     */
    public String key;
    public ProfileRepository savedOwner;
    public final ProfileRepository owner;
    public Object result;

    public ParseStepContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.renamePartner(null, this);
    }
}
