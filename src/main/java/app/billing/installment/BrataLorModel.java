/*
 * An immutable list row that implements ListItem. It holds a meter's raw and formatted
 * identifiers, an optional register id, an integer consumption, a service type and a list position
 * type. The constructor throws on a null meterId, formattedMeterId or type, but registerId may be
 * null. equals, hashCode and toString each use all six fields in the same order, so two rows with
 * equal fields compare equal and hash alike.
 */
package app.billing.installment;


import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.ServiceType;

public final class BrataLorModel implements ListItem {
    public final int consumption;
    public final String formattedMeterId;
    public final int listItemPositionType;
    public final String meterId;
    public final String registerId;
    public final ServiceType type;

    /**
     * registerId is the one reference left unchecked, so it may be null; equals, hashCode and
     * toString all handle that case.
     */
    public BrataLorModel(String meterId, String formattedMeterId, String registerId, int consumption, ServiceType type, int listItemPositionType) {
        Intrinsics.checkNotNullParameter(meterId, "meterId");
        Intrinsics.checkNotNullParameter(formattedMeterId, "formattedMeterId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.meterId = meterId;
        this.formattedMeterId = formattedMeterId;
        this.registerId = registerId;
        this.consumption = consumption;
        this.type = type;
        this.listItemPositionType = listItemPositionType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrataLorModel)) {
            return false;
        }
        BrataLorModel brataLorModel = (BrataLorModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable registerId
        // compared two steps below.
        if (!Intrinsics.areEqual(this.meterId, brataLorModel.meterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedMeterId, brataLorModel.formattedMeterId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registerId, brataLorModel.registerId)) {
            return false;
        }
        if (this.consumption != brataLorModel.consumption) {
            return false;
        }
        // type is compared with !=, so equal rows must share the same ServiceType instance.
        if (this.type != brataLorModel.type) {
            return false;
        }
        return this.listItemPositionType == brataLorModel.listItemPositionType;
    }

    public final int hashCode() {
        // The usual 31-multiplier fold in constructor field order; a null registerId adds 0.
        // Example: if every other field hashed to 0, a registerId hash of 5 would give
        // ((5*31+0)*31+0)*31+0 = 148955.
        int result = (this.meterId.hashCode() * 31 + this.formattedMeterId.hashCode()) * 31;
        String str = this.registerId;
        return Integer.hashCode(this.listItemPositionType) + ((((result + (str == null ? 0 : str.hashCode())) * 31 + Integer.hashCode(this.consumption)) * 31 + this.type.hashCode()) * 31);
    }

    public final String toString() {
        // The text starts with the BrataLorPresentationModel label and then lists every field,
        // including a null registerId as "null".
        return "BrataLorPresentationModel(meterId=" + this.meterId + ", formattedMeterId=" + this.formattedMeterId + ", registerId=" + this.registerId + ", consumption=" + this.consumption + ", type=" + this.type + ", listItemPositionType=" + this.listItemPositionType + ")";
    }
}
