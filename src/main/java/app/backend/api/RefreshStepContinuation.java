/*
 * Holds the state of the suspending UserRepository.login; invokeSuspend records the resumed value
 * and calls that method again with this object as its continuation.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStepContinuation extends ContinuationImpl {
    public int label;
    /**
     * savedOwner, savedTarget and savedSource keep the repository, a Success and an ApiResult
     * across a suspension point.
     */
    public UserRepository savedOwner;
    public Success savedTarget;
    public ApiResult savedSource;
    public final UserRepository owner;
    public Object result;

    public RefreshStepContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.login(null, this);
    }
}
