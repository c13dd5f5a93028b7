/*
 * ContactsState wrapping a ContactsBusinessPresentationModel. equals, hashCode and toString each
 * delegate to that single model, so states holding equal models compare equal and hash alike.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessState extends ContactsState {
    public final ContactsBusinessPresentationModel contactsBusinessPresentationModel;

    public BusinessState(ContactsBusinessPresentationModel contactsBusinessPresentationModel) {
        this.contactsBusinessPresentationModel = contactsBusinessPresentationModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessState)) {
            return false;
        }
        BusinessState state = (BusinessState) obj;

        if (!Intrinsics.areEqual(this.contactsBusinessPresentationModel, state.contactsBusinessPresentationModel)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor accepts null, but hashing then throws, so the model must be non-null before
     * the state is hashed.
     */
    public final int hashCode() {
        return this.contactsBusinessPresentationModel.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Business(contactsBusinessPresentationModel=");
        sb.append(this.contactsBusinessPresentationModel);
        sb.append(')');
        return sb.toString();
    }
}
