/*
 * Holds what BrataLorMapper.buildPresentationModel produces for one premise: its ServiceIconItem
 * and the BrataLorModel rows in input order. Equals, hashCode and toString are value-based over
 * both fields.
 */
package bratalor;

import app.billing.installment.BrataLorModel;
import kotlin.jvm.internal.Intrinsics;
import premises.ServiceIconItem;

import java.util.ArrayList;
import java.util.List;

public final class SinglePremisePresentationModel {

    public final ServiceIconItem premise;
    public final List<BrataLorModel> installmentBillings;

    /**
     * Takes an ArrayList but exposes it as a List, keeping the caller's list by reference rather
     * than a copy.
     */
    public SinglePremisePresentationModel(
            ServiceIconItem premise,
            ArrayList<BrataLorModel> installmentBillings
    ) {

        this.premise = premise;
        this.installmentBillings = installmentBillings;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SinglePremisePresentationModel)) return false;
        SinglePremisePresentationModel other = (SinglePremisePresentationModel) object;
        if (!Intrinsics.areEqual(this.premise, other.premise))
            return false;
        // List equality compares rows pairwise in order, so the same rows in a different order are
        // not equal.
        if (!Intrinsics.areEqual(this.installmentBillings, other.installmentBillings)) return false;
        return true;
    }

    public int hashCode() {
        // The premise hash times 31 plus the list hash, which depends on each row's hash and its
        // position.
        int result = premise.hashCode();
        result = 31 * result + installmentBillings.hashCode();
        return result;
    }

    public String toString() {
        return (("SinglePremisePresentationModel(premise=" + premise) + ", installmentBillings=") + installmentBillings + ')';
    }
}
