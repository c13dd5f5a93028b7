/*
 * List item for the change-to-e-bill section. It has no fields, so any two instances are equal and
 * share one hash.
 */
package app.billing;

import adapter.ListItem;


public final class ChangeToEBillSectionModel implements ListItem {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeToEBillSectionModel)) {
            return false;
        }
        // With no fields, any instance equals any other.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with that equality.
        return Integer.hashCode(4);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeToEBillSectionModel(listItemPositionType=").append("ONLY")
                .append(')').toString();
    }
}
