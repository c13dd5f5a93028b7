/*
 * Holds the suspended state of a BillingRepository.downloadInvoicePdf call.
 */
package app.backend.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {

    public BillingRepository repository;

    public Object result;

    public final BillingRepository outer;

    public int suspendFlags;

    public DataContinuation(BillingRepository billingRepository, Continuation p1) {
        super(p1);
        this.outer = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.downloadInvoicePdf(null, null, this);
    }
}
