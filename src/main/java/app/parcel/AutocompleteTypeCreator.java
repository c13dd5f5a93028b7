package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.addressautocomplete.AddressAutocompleteType;

/**
 * Reads an AddressAutocompleteType back from a parcel by the name it was written with. The kind
 * names the parcelable type the creator serves (26: the autocomplete step).
 */
public final class AutocompleteTypeCreator implements Parcelable.Creator<AddressAutocompleteType> {
    public final int kind;

    public AutocompleteTypeCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final AddressAutocompleteType createFromParcel(Parcel in) {
        return AddressAutocompleteType.valueOf(in.readString());
    }

    @Override
    public final AddressAutocompleteType[] newArray(int size) {
        return new AddressAutocompleteType[size];
    }
}
