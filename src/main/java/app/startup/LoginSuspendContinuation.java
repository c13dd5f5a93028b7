package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of LoginInteractor.login between suspension and resumption.
 */
public final class LoginSuspendContinuation extends ContinuationImpl {
    public LoginInteractor interactor;
    public final LoginInteractor owner;
    public Object result;
    public String sourceName;
    public int state;

    public LoginSuspendContinuation(LoginInteractor loginInteractor, Continuation continuation) {
        super(continuation);
        this.owner = loginInteractor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next login call as resuming this continuation, not a
        // fresh start.
        this.state |= Integer.MIN_VALUE;
        return LoginInteractor.login(this.owner, null, null, this);
    }
}
