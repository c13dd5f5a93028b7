/*
 * Suspension state for DictationRepository.saveMeterReadings; invokeSuspend re-enters that method
 * with this object so it continues from the stored label.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CollectStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * Keeps a list across a suspension point.
     */
    public List items;
    public final DictationRepository owner;
    public Object result;
    public Object result2;

    public CollectStepContinuation(DictationRepository dictationRepository, Continuation continuation) {
        super(continuation);
        this.owner = dictationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Unlike the other step classes, the resumed value lands in result2, leaving result
        // untouched.
        this.result2 = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.saveMeterReadings(null, null, this);
    }
}
