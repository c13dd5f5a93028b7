/*
 * Suspension state for UserRepository.changePassword; invokeSuspend stores the resumed value and
 * re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStepContinuation extends ContinuationImpl {
    /**
     * Low bits give the resume point; the top bit marks a resumption.
     */
    public int label;
    public final UserRepository owner;
    public Object result;

    public LoadStepContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.changePassword(null, this);
    }
}
