/*
 * Suspension state for BillingRepository.submitPremises; invokeSuspend stores the resumed value
 * and re-enters that method with this object.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryStepContinuation extends ContinuationImpl {
    /**
     * Low bits give the resume point; the top bit set on resumption flags a re-entry.
     */
    public int label;
    public final BillingRepository owner;
    public Object result;

    public QueryStepContinuation(BillingRepository billingRepository, Continuation continuation) {
        super(continuation);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as being resumed.
        this.label |= 0x80000000;
        return this.owner.submitPremises(null, this);
    }
}
