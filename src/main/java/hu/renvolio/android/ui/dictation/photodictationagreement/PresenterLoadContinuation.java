/*
 * Coroutine continuation that resumes ZenteToAgreementDataSource.loadLegalAgreement after a
 * suspension. It stores the delivered result and re-enters that method, passing itself.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresenterLoadContinuation extends ContinuationImpl {
    /**
     * Step of the suspend state machine; its high bit marks a resumed call.
     */
    public int label;
    public Object result;
    public final ZenteToAgreementDataSource this$0;

    public PresenterLoadContinuation(ZenteToAgreementDataSource zenteToAgreementDataSource, Continuation continuation) {
        super(continuation);
        this.this$0 = zenteToAgreementDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The re-entered method reads the resumed value from this field.
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLegalAgreement(this);
    }
}
