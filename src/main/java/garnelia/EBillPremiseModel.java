/*
 * List item holding an optional text resource id, an optional literal value and a service type,
 * with value-based equality.
 */
package garnelia;

import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.domain.model.ServiceType;
import adapter.ListItem;

public final class EBillPremiseModel implements ListItem {
    public final Integer valueResId;

    public final String value;

    public final ServiceType type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EBillPremiseModel)) {
            return false;
        }
        EBillPremiseModel other = (EBillPremiseModel) obj;
        if (!Intrinsics.areEqual(this.valueResId, other.valueResId)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two models lacking the same optional
        // fields can still match.
        return Intrinsics.areEqual(this.value, other.value) && this.type == other.type;
    }

    @Override
    public final int hashCode() {
        Integer resId = this.valueResId;
        int hashCode = (resId == null ? 0 : resId.hashCode()) * 31;
        String text = this.value;
        // Null fields contribute 0, consistent with the null-tolerant equals.
        return ((hashCode + (text != null ? text.hashCode() : 0)) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "EBillPremisePresentationModel(valueResId=" + this.valueResId + ", value=" + this.value + ", type=" + this.type + ")";
    }

    // Bit 1 of defaults clears valueResId, bit 2 clears value.
    public EBillPremiseModel(Integer valueResId, String value, ServiceType type, int defaults) {
        // The defaults mask is applied before assignment: for example, defaults 3 gives 3 & 1 = 1
        // and 3 & 2 = 2, so both fields become null, while defaults 0 keeps both arguments.
        valueResId = (defaults & 1) != 0 ? null : valueResId;
        value = (defaults & 2) != 0 ? null : value;
        this.valueResId = valueResId;
        this.value = value;
        this.type = type;
    }
}
