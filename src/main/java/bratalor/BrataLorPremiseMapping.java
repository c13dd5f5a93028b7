/*
 * Function object that takes a List of BrataLor entries and builds a
 * SinglePremisePresentationModel from them. It passes that list, together with the mapper and
 * premise captured at construction, to BrataLorMapper.buildPresentationModel.
 */
package bratalor;

import hu.renvolio.android.domain.model.Premise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BrataLorPremiseMapping extends Lambda implements Function1 {
    public final int caseIndex;
    public final BrataLorMapper mapper;

    public final Premise premise;

    public BrataLorPremiseMapping(BrataLorMapper mapper, Premise premise, int caseIndex) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes a single argument.
        super(1);
        this.caseIndex = caseIndex;
        this.mapper = mapper;
        this.premise = premise;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 and every other caseIndex run the same mapping.
        switch(this.caseIndex) {
            case 0: {
                List brataLorList = (List) object;
                // A null argument throws here; a non-List would already have failed at the cast
                // above.
                Intrinsics.checkNotNullParameter(brataLorList, "it");
                return BrataLorMapper.buildPresentationModel(this.mapper, this.premise, brataLorList
                        );
            } default: {
                List brataLorList = (List) object;
                Intrinsics.checkNotNullParameter(brataLorList, "it");
                return BrataLorMapper.buildPresentationModel(this.mapper, this.premise, brataLorList
                        );
            }
        }
    }
}
