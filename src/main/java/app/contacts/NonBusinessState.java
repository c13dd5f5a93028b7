/*
 * ContactsState holding a service type and the ContactsPresentationModel built for it. Value
 * equality, hashing and the text form cover both fields.
 */
package app.contacts;

import hu.renvolio.android.domain.model.ServiceType;

import kotlin.jvm.internal.Intrinsics;

public final class NonBusinessState extends ContactsState {
    public final ContactsPresentationModel contactsPresentationModel;
    public final ServiceType serviceType;

    /**
     * The argument order differs from the field order: service type first, then model. Neither
     * argument is null-checked.
     */
    public NonBusinessState(ServiceType serviceType, ContactsPresentationModel contactsPresentationModel) {
        this.serviceType = serviceType;
        this.contactsPresentationModel = contactsPresentationModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonBusinessState)) {
            return false;
        }
        NonBusinessState state = (NonBusinessState) obj;

        // Compared by reference with !=, so only the identical ServiceType instance matches.
        if (this.serviceType != state.serviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactsPresentationModel, state.contactsPresentationModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The service type hash times 31 plus the model hash, so both fields must be non-null. For
        // example, 2*31 + 5 = 67.
        return this.contactsPresentationModel.hashCode() + (this.serviceType.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NonBusiness(serviceType=");
        sb.append(this.serviceType);
        sb.append(", contactsPresentationModel=");
        sb.append(this.contactsPresentationModel);
        sb.append(')');
        return sb.toString();
    }
}
