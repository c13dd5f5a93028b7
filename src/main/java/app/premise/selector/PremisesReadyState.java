/*
 * View state listing premises for a partner model. Both values are required, and equality is over
 * the pair.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import partner.model.PartnerViewPresentationModel;

public final class PremisesReadyState extends PremiseViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final List<premises.PremiseItem> premises;

    /**
     * The raw List parameter is assigned directly, and its element types are not checked here.
     */
    public PremisesReadyState(List premises, PartnerViewPresentationModel partnerViewPresentationModel) {
        super();
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(premises, "premises");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.premises = premises;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremisesReadyState)) {
            return false;
        }
        PremisesReadyState other = (PremisesReadyState) o;
        PartnerViewPresentationModel otherModel = other.partnerViewPresentationModel;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, otherModel)) {
            return false;
        }
        // Intrinsics.areEqual falls back to List.equals, so two states match when the models are
        // equal and the lists hold equal items in the same order.
        if (!Intrinsics.areEqual(premises, other.premises)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are non-null by construction, so the hash is the model hash times 31 plus
        // the list hash.
        int base = partnerViewPresentationModel.hashCode() * 31;
        return premises.hashCode() + base;
    }

    @Override
    public final String toString() {
        // The printed label is PremiseSelectorReady, not the class name.
        return (new StringBuilder("PremiseSelectorReady(partnerViewPresentationModel=")
                .append(partnerViewPresentationModel).append(", premises=")).append(premises).append(')').toString();
    }
}
