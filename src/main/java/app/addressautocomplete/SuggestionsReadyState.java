/*
 * Autocomplete state holding the suggestions for one input type, together with an address, the end
 * type and an animation flag. All five fields take part in equality and hashing, and each
 * reference field is null-checked on construction.
 */
package app.addressautocomplete;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Address;

import java.util.List;

public final class SuggestionsReadyState extends AddressAutocompleteState {
    public final Address address;
    public final AddressAutocompleteType endType;
    /**
     * The unfiltered list; AddressTextWatcher builds its filtered list from it on each edit and
     * leaves it unchanged.
     */
    public final List items;
    /**
     * Part of equals, so two states that differ only in this flag are not equal.
     */
    public final boolean shouldAnimate;
    /**
     * Read by AddressTextWatcher to pick which selector's icon to toggle and whether the zip-code
     * hint handling applies.
     */
    public final AddressAutocompleteType type;

    public SuggestionsReadyState(List items, AddressAutocompleteType addressAutoCompleteType, Address address, AddressAutocompleteType endType, boolean shouldAnimate) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(addressAutoCompleteType, "addressAutoCompleteType");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(endType, "endType");
        this.items = items;
        this.type = addressAutoCompleteType;
        this.address = address;
        this.endType = endType;
        this.shouldAnimate = shouldAnimate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestionsReadyState)) {
            return false;
        }
        SuggestionsReadyState suggestionsReadyState = (SuggestionsReadyState) other;
        List otherItems = suggestionsReadyState.items;
        if (!Intrinsics.areEqual(this.items, otherItems)) {
            return false;
        }
        if (this.type != suggestionsReadyState.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, suggestionsReadyState.address)) {
            return false;
        }
        if (this.endType != suggestionsReadyState.endType) {
            return false;
        }
        return this.shouldAnimate == suggestionsReadyState.shouldAnimate;
    }

    @Override
    public final int hashCode() {
        int hash = this.items.hashCode() * 31;
        // Unfolds to (((items*31 + type)*31 + address)*31 + endType)*31 + flag, where the flag is
        // 1 for shouldAnimate and 0 otherwise.
        return ((this.endType.hashCode() + ((this.address.hashCode() + ((this.type.hashCode() + hash) * 31)) * 31)) * 31) + (this.shouldAnimate ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels itself Ready, not with the class name.
        return "Ready(items=" + this.items + ", addressAutoCompleteType=" + this.type + ", address=" + this.address + ", endType=" + this.endType + ", shouldAnimate=" + this.shouldAnimate + ")";
    }
}
