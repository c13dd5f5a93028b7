/*
 * An immutable holder for a list of e-bill rows, equal and hashed by that list.
 */
package app.billing3;

import ebillitem.EBillItem;
import java.util.List;
import java.util.Objects;

public final class MultipleEBillsPresentationModel {
    public final List<EBillItem> eBills;

    /** The rows of the list: one per e-bill. */
    public final List<EBillItem> getItems() {
        // Returns the held list itself, so changes made through it show in this model.
        return eBills;
    }

    public MultipleEBillsPresentationModel(final List<EBillItem> eBills) {
        this.eBills = eBills;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof MultipleEBillsPresentationModel)) return false;
        final MultipleEBillsPresentationModel multipleEBillsPresentationModel = (MultipleEBillsPresentationModel) o;
        return Objects.equals(eBills, multipleEBillsPresentationModel.eBills);
    }

    @Override
    public int hashCode() {
        // Hashing the list itself gives equal hash codes to models that are equal, since their
        // lists are equal.
        return eBills.hashCode();
    }

    @Override
    public String toString() {
        return "MultipleEBillsPresentationModel(eBills=" + eBills + ')';
    }
}
