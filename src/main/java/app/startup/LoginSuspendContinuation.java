/*
 * Ties a SplashViewModel owner and a source name to a suspended StartupFlowLambda run.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import splash.SplashViewModel;

/**
 * Keeps the state of the startup flow (StartupFlowLambda) between suspension and resumption.
 */
public final class LoginSuspendContinuation extends ContinuationImpl {
    public SplashViewModel interactor;
    public final SplashViewModel owner;
    public Object result;
    public String sourceName;
    public int state;

    public LoginSuspendContinuation(SplashViewModel loginInteractor, Continuation continuation) {
        super(continuation);
        this.owner = loginInteractor;
    }

    /**
     * On resumption it stores the incoming value in result, sets the top bit of state while
     * keeping the lower bits, and reruns the flow with the same owner and sourceName, passing
     * itself back as the continuation.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return new StartupFlowLambda(this.owner, this.sourceName).invoke(this);
    }
}
