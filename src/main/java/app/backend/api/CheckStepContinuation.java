/*
 * Carries DictationRepository.fetchPremisesWithMeterData across a suspension; when resumed,
 * invokeSuspend re-enters that method with this object, which picks up from the stored label.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * savedOwner, savedTarget and savedSource keep the repository, a Success and an ApiResult
     * alive across a suspension point.
     */
    public DictationRepository savedOwner;
    public Success savedTarget;
    public ApiResult savedSource;
    public final DictationRepository owner;
    public Object result;

    public CheckStepContinuation(DictationRepository dictationRepository, Continuation continuation) {
        super(continuation);
        this.owner = dictationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchPremisesWithMeterData(false, this);
    }
}
