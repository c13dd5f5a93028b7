/*
 * Value holder for the premise row items of the multi-premise screen. Equality and hashing
 * delegate to the list, so two models with equal rows in the same order compare equal.
 */
package bratalor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InstallmentPremisesPresentationModel {

    public final List<premiserow.PremiseRowItem> premises;

    public InstallmentPremisesPresentationModel(List<premiserow.PremiseRowItem> premises) {

        // The list is stored by reference, so later changes to the caller's list show through
        // here.
        this.premises = premises;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof InstallmentPremisesPresentationModel)) return false;
        InstallmentPremisesPresentationModel other = (InstallmentPremisesPresentationModel) object;
        if (!Intrinsics.areEqual(this.premises, other.premises)) return false;
        return true;
    }

    public int hashCode() {
        return premises.hashCode();
    }

    public String toString() {
        return "InstallmentPremisesPresentationModel(premises=" + premises + ')';
    }
}
