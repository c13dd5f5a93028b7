/*
 * Holds the suspended state of a ProfileRepository.saveProfile call, including the repository
 * reference and the value it is resumed with.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public ProfileRepository repository;

    public Object result;

    public final ProfileRepository outer;

    public int suspendFlags;

    public StateContinuation(ProfileRepository profileRepository, Continuation continuation2) {
        super(continuation2);
        this.outer = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.saveProfile(null, this);
    }
}
