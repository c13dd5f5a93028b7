/*
 * Immutable list item for the phone-contacts card. It pairs the weekly opening hours with the
 * phone number entries that PhoneContactsBinder renders, with value-based equals and hashCode over
 * both fields.
 */
package app.contacts.presentation;

import adapter.ListItem;

import hu.renvolio.android.domain.model.EverydayOpenHours;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhoneContactsPresentationModel implements ListItem {
    public final EverydayOpenHours everydayOpenHours;
    public final List phoneNumbers;

    /**
     * Only everydayOpenHours is null-checked. The list is stored as passed, and hashCode calls its
     * hashCode, so it must not be null.
     */
    public PhoneContactsPresentationModel(EverydayOpenHours everydayOpenHours, List list) {
        Intrinsics.checkNotNullParameter(everydayOpenHours, "everydayOpenHours");
        this.everydayOpenHours = everydayOpenHours;
        this.phoneNumbers = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof PhoneContactsPresentationModel)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.everydayOpenHours, ((PhoneContactsPresentationModel)obj).everydayOpenHours)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumbers, ((PhoneContactsPresentationModel)obj).phoneNumbers);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the hours' hash plus the list's hash; for example, hashes 2 and 5
        // give 2*31+5 = 67.
        return this.phoneNumbers.hashCode() + this.everydayOpenHours.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PhoneContactsPresentationModel(everydayOpenHours=");
        stringBuilder.append(this.everydayOpenHours);
        stringBuilder.append(", phoneNumbers=");
        return stringBuilder.append(this.phoneNumbers).append(')').toString();
    }
}
