/*
 * Holds the state of the suspending ConfigRepository.fetchConfig; invokeSuspend stores the resumed
 * value and calls that method again with this object as continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * Keeps the repository across a suspension point.
     */
    public ConfigRepository savedOwner;
    public final ConfigRepository owner;
    public Object result;

    public ToggleStepContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.fetchConfig(false, this);
    }
}
