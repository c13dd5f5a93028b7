/*
 * Value object grouping a name, a header partner and a list of partners, with field-wise equality,
 * hashing and a text form; getPartner returns the header partner.
 */
package partner.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PartnerPresentationModel {

    public final String name;
    public final PartnerViewPresentationModel partnerViewPresentationModel;
    public final List partners;

    /**
     * Only the name is null-checked. The given list is stored as the same object, so later changes
     * to it show through partners.
     */
    public PartnerPresentationModel(String name, PartnerViewPresentationModel partnerViewPresentationModel, ArrayList list) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.partners = list;
    }

    /** The header partner, as the drawer reads it. */
    public final PartnerViewPresentationModel getPartner() {
        return this.partnerViewPresentationModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerPresentationModel)) {
            return false;
        }
        PartnerPresentationModel partnerPresentationModel = (PartnerPresentationModel) obj;
        if (!Intrinsics.areEqual(this.name, partnerPresentationModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerViewPresentationModel, partnerPresentationModel.partnerViewPresentationModel)) {
            return false;
        }
        // List equality compares the partners element by element, in order.
        return Intrinsics.areEqual(this.partners, partnerPresentationModel.partners);
    }

    public final int hashCode() {
        // Folds the name, header partner and list with factor 31: with hashes 1, 2 and 3 the
        // result is (2 + 1*31)*31 + 3 = 1026.
        return this.partners.hashCode() + ((this.partnerViewPresentationModel.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PartnerPresentationModel(name=");
        sb.append(this.name);
        sb.append(", partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", partners=");
        sb.append(this.partners);
        sb.append(')');
        return sb.toString();
    }
}
