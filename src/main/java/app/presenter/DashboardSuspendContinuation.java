/*
 * Keeps the progress of a suspended LoginPresenter.loadDashboard call in its fields. When resumed,
 * it stores the result and calls loadDashboard again, passing itself.
 */
package app.presenter;

public final class DashboardSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;

    public Object state;
    public org.threeten.bp.LocalDateTime flow;
    public int label;
    public final LoginPresenter owner;

    public DashboardSuspendContinuation(LoginPresenter owner, kotlin.coroutines.Continuation completion) 
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so this sets the top bit
        // of label.
        label |= -Integer.MIN_VALUE;
        return owner.loadDashboard(this);
    }
}
