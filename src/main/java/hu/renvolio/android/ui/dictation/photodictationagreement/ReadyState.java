/*
 * Screen state for a loaded agreement: the partner, the selected premise and the full premise
 * list, a meter count, the legal text, and flags for saving, static display and acceptance. The
 * constructor null-checks only premises and legalText. The selected premise and the acceptance are
 * nullable and are handled that way in hashCode and equals. equals compares all eight fields, so
 * any change to one of them yields a distinct state.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement;

import premises.PremiseItem;
import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

import java.util.List;

public final class ReadyState extends ZenteToAgreementState {
    public final String legalText;
    public final int numberOfMeters;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final PremiseItem selectedPremise;
    public final boolean isStatic;
    public final boolean isSaving;
    /**
     * Boxed Boolean so it can be null besides true or false; hashCode counts null as 0, and equals
     * compares it with areEqual.
     */
    public final Boolean isAccepted;
    public final List<PremiseItem> premises;

    /** The partner whose premise the agreement is about. */
    public final PartnerViewPresentationModel getPartner() {
        return partnerViewPresentationModel;
    }

    /**
     * The argument order differs from the field declaration order: partner, selected premise,
     * premises, meter count, legal text, isSaving, isStatic, isAccepted; toString, hashCode and
     * equals follow this constructor order.
     */
    public ReadyState(PartnerViewPresentationModel partnerViewPresentationModel, PremiseItem selectedPremise, List premises, int numberOfMeters, String legalText, boolean isSaving, boolean isStatic, Boolean isAccepted) {
        // A null premise list or legal text throws before any field is set.
        Intrinsics.checkNotNullParameter(premises, "premises");
        Intrinsics.checkNotNullParameter(legalText, "legalText");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.selectedPremise = selectedPremise;
        this.premises = premises;
        this.numberOfMeters = numberOfMeters;
        this.legalText = legalText;
        this.isSaving = isSaving;
        this.isStatic = isStatic;
        this.isAccepted = isAccepted;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZenteToAgreementReady(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", selectedPremise=");
        sb.append(this.selectedPremise);
        sb.append(", premises=");
        sb.append(this.premises);
        sb.append(", numberOfMeters=");
        sb.append(this.numberOfMeters);
        sb.append(", legalText=");
        sb.append(this.legalText);
        sb.append(", isSaving=");
        sb.append(this.isSaving);
        sb.append(", isStatic=");
        sb.append(this.isStatic);
        sb.append(", isAccepted=");
        sb.append(this.isAccepted);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, counting a null selected
        // premise or acceptance as 0 and each boolean as 1 or 0; for example, with every hash 0
        // and only numberOfMeters = 1, the result is 31^4 = 923521.
        int result = this.partnerViewPresentationModel.hashCode() * 31;
        result = ((result + (this.selectedPremise == null ? 0 : this.selectedPremise.hashCode())) * 31 + this.premises.hashCode()) * 31;
        result = ((result + this.numberOfMeters) * 31 + this.legalText.hashCode()) * 31;
        result = (result + (this.isSaving ? 1 : 0)) * 31;
        result = (result + (this.isStatic ? 1 : 0)) * 31;
        Boolean bool = this.isAccepted;
        return result + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        // Primitives compare with == and objects with areEqual, so a null selected premise or
        // acceptance matches only null; premises compare by List.equals, element by element in
        // order.
        return Intrinsics.areEqual(this.partnerViewPresentationModel, readyState.partnerViewPresentationModel) && Intrinsics.areEqual(this.selectedPremise, readyState.selectedPremise) && Intrinsics.areEqual(this.premises, readyState.premises) && this.numberOfMeters == readyState.numberOfMeters && Intrinsics.areEqual(this.legalText, readyState.legalText) && this.isSaving == readyState.isSaving && this.isStatic == readyState.isStatic && Intrinsics.areEqual(this.isAccepted, readyState.isAccepted);
    }
}
