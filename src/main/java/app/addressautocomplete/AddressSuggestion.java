/*
 * Holds one row of the autocomplete list: an icon resource, a title, an optional subtitle and the
 * domain object the row was built from. Equality and hashing cover all four fields, and
 * AddressItemDiffCallback relies on that equality.
 */
package app.addressautocomplete;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSuggestion {
    /**
     * Kept as Object; SuggestionMapper stores a City or a Street here.
     */
    public final Object domainModel;
    /**
     * Drawable resource id for the row's left icon.
     */
    public final int leftIcon;
    /**
     * May be null, and the adapter then hides both the subtitle and its divider.
     */
    public final String subtitle;
    /**
     * The only field AddressTextWatcher filters on, and a null title never matches.
     */
    public final String title;

    public AddressSuggestion(int leftIcon, Object domainModel, String title, String subtitle) {
        this.leftIcon = leftIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.domainModel = domainModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressSuggestion)) {
            return false;
        }
        AddressSuggestion addressSuggestion = (AddressSuggestion) other;
        int otherLeftIcon = addressSuggestion.leftIcon;
        if (this.leftIcon != otherLeftIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, addressSuggestion.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, addressSuggestion.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domainModel, addressSuggestion.domainModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order icon, title, subtitle, model, multiplying by 31 at each
        // step and counting a null field as 0, so it agrees with equals.
        int result = Integer.hashCode(this.leftIcon) * 31;
        String titleValue = this.title;
        int modelHash = 0;
        int titleHash = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String subtitleValue = this.subtitle;
        int subtitleHash = (titleHash + (subtitleValue != null ? subtitleValue.hashCode() : 0)) * 31;
        Object model = this.domainModel;
        if (model != null) {
            modelHash = model.hashCode();
        }
        return subtitleHash + modelHash;
    }

    @Override
    public final String toString() {
        // The label printed here differs from the class name.
        return "AddressAutoCompletePresentationModel(leftIcon=" + this.leftIcon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", domainModel=" + this.domainModel + ")";
    }
}
