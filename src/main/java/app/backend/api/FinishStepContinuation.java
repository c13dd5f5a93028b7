/*
 * Suspension state for ProfileRepository.fetchCustomerData; invokeSuspend stores the resumed value
 * and re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishStepContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    /**
     * Set before re-entry so the resumed method sees what the suspended call produced.
     */
    public Object result;

    public FinishStepContinuation(ProfileRepository profileRepository, Continuation continuation) {
        super(continuation);
        this.owner = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchCustomerData(this);
    }
}
