/*
 * A ManualDictationViewState variant whose single field starts null and is never assigned here. As
 * a result, every Loading equals every other Loading, hashes to 0 and prints as
 * Loading(partnerViewPresentationModel=null).
 */
package app.ui;

import partner.model.PartnerViewPresentationModel;

import kotlin.jvm.internal.Intrinsics;

public final class Loading extends ManualDictationViewState {
    public final PartnerViewPresentationModel partnerViewPresentationModel = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        Loading other = (Loading) obj;
        // This comparison is null-aware: two null models count as equal.
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, other.partnerViewPresentationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object object = this.partnerViewPresentationModel;
        // A null model hashes to 0, which agrees with equals for the null case.
        int n = object == null ? 0 : object.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Loading(partnerViewPresentationModel=");
        stringBuilder.append(this.partnerViewPresentationModel);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
