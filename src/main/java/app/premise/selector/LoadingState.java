/*
 * View state used while loading, carrying a required partner model. Two instances are equal
 * exactly when their models are equal, and the view model's load sets one before starting work.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class LoadingState extends PremiseViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public LoadingState(PartnerViewPresentationModel partnerViewPresentationModel) {
        super();
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) o;
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No null check is needed here, because the constructor rejects a null model.
        return partnerViewPresentationModel.hashCode();
    }

    @Override
    public final String toString() {
        // The label is Loading, not the class name.
        return "Loading(partnerViewPresentationModel=" + partnerViewPresentationModel + ")";
    }
}
