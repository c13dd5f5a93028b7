package hu.renvolio.android.ui.dictation.photodictationagreement;

import f8.d_2;
import g8.j_2;
import g8.k_2;
import hu.renvolio.android.domain.model.LegalAgreement;
import T7.l_2;

import java.util.List;

/**
 * Arity-3 function that packs the meter count, legal agreement and premise list into one l_2, in
 * that order.
 */
public final class AgreementStateCombiner extends k_2 implements d_2 {
    public static final AgreementStateCombiner INSTANCE = new AgreementStateCombiner(3);

    public AgreementStateCombiner(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object count, Object legalTextResult, Object premiseResult) {
        // Any Number is accepted and narrowed to int, so fractional parts are dropped.
        int intValue = ((Number) count).intValue();
        LegalAgreement legalAgreement = (LegalAgreement) legalTextResult;
        List list = (List) premiseResult;
        j_2.f(legalAgreement, "legalTextResult");
        j_2.f(list, "premiseResult");
        return new l_2(Integer.valueOf(intValue), legalAgreement, list);
    }
}
