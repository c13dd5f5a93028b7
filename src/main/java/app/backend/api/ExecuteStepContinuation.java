/*
 * Suspension state for ProfileRepository.fetchSession; invokeSuspend stores the resumed value and
 * re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteStepContinuation extends ContinuationImpl {
    /**
     * Low bits give the resume point; the top bit set on resumption flags a re-entry.
     */
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public ExecuteStepContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchSession(this);
    }
}
