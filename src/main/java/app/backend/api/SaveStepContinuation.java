/*
 * Suspension state for UserRepository.loginWithPassword; invokeSuspend stores the resumed value
 * and re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * name and input keep a string and another value across a suspension point.
     */
    public String name;
    public final UserRepository owner;
    public Object result;
    public Object input;

    public SaveStepContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.loginWithPassword(null, null, this);
    }
}
