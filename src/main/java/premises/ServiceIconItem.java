/*
 * A list row built from a Premise, copying its id, address and service type at construction.
 * Equality, hash and text form cover exactly those three values, as a data class would give, so
 * list diffing treats two rows of the same premise as equal.
 */
package premises;

import java.util.Objects;

import adapter.ListItem;
import hu.renvolio.android.domain.model.Premise;
import hu.renvolio.android.domain.model.ServiceType;

/**
 * A premise row with its address as title and the icons of its service type.
 */
public final class ServiceIconItem implements ListItem {
    public final String premiseId;
    public final String title;
    public final ServiceType type;

    /**
     * Values are read once, so later changes to the Premise do not reach this row.
     */
    public ServiceIconItem(Premise premise) {
        this.premiseId = premise.getPremiseId();
        this.title = premise.getAddress();
        this.type = premise.getType();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceIconItem)) {
            return false;
        }
        ServiceIconItem item = (ServiceIconItem) other;
        // Id and title compare by equals; type compares by identity.
        return premiseId.equals(item.premiseId) && title.equals(item.title) && type == item.type;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal rows hash alike.
        return Objects.hash(premiseId, title, type);
    }

    @Override
    public final String toString() {
        return "ServiceIconItem(premiseId=" + premiseId + ", title=" + title + ", type=" + type + ')';
    }
}
