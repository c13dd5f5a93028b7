/*
 * Packs three inputs into one Kotlin Triple: an integer count, a LegalAgreement and a list, kept
 * in that order.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.domain.model.LegalAgreement;
import kotlin.Triple;

import java.util.List;

public final class AgreementStateCombiner extends Lambda implements Function3 {
    /**
     * A shared stateless instance; arity 3 matches the three invoke arguments.
     */
    public static final AgreementStateCombiner INSTANCE = new AgreementStateCombiner(3);

    public AgreementStateCombiner(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object count, Object legalTextResult, Object premiseResult) {
        // The first argument must be a Number; it is unboxed to int and reboxed as Integer, so a
        // wider value such as a Long is narrowed.
        int intValue = ((Number) count).intValue();
        LegalAgreement legalAgreement = (LegalAgreement) legalTextResult;
        List list = (List) premiseResult;
        // A null legal text or list throws here before the Triple is built; a null count would
        // already have failed at the intValue call.
        Intrinsics.checkNotNullParameter(legalAgreement, "legalTextResult");
        Intrinsics.checkNotNullParameter(list, "premiseResult");
        return new Triple(Integer.valueOf(intValue), legalAgreement, list);
    }
}
