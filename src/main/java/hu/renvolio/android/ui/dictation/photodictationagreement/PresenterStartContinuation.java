/*
 * Coroutine continuation that resumes ZenteToAgreementDataSource.loadDictation after a suspension.
 * It keeps a String local across the pause and re-enters that method with itself.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresenterStartContinuation extends ContinuationImpl {
    /**
     * A String local saved across the suspension so it survives the re-entry.
     */
    public String L$0;
    public int label;
    public Object result;
    public final ZenteToAgreementDataSource this$0;

    public PresenterStartContinuation(ZenteToAgreementDataSource zenteToAgreementDataSource, Continuation continuation) {
        super(continuation);
        this.this$0 = zenteToAgreementDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because, on resume, the method restores its locals, such as
        // L$0, from this continuation.
        return this.this$0.loadDictation(null, this);
    }
}
