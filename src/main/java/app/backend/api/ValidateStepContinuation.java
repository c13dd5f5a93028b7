/*
 * Suspension state for DictationRepository.fetchPremises; invokeSuspend stores the resumed value
 * and re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateStepContinuation extends ContinuationImpl {
    public int label;
    public final DictationRepository owner;
    /**
     * Set before re-entry so the resumed method sees the suspended call's outcome.
     */
    public Object result;

    public ValidateStepContinuation(DictationRepository dictationRepository, Continuation continuation) {
        super(continuation);
        this.owner = dictationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchPremises(false, this);
    }
}
