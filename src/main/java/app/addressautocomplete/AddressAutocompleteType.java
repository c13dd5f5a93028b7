/*
 * Names the three kinds of address input the autocomplete handles, as a Parcelable enum so a
 * constant can travel in fragment arguments.
 */
package app.addressautocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AutocompleteTypeCreator;

import kotlin.jvm.internal.Intrinsics;

public enum AddressAutocompleteType implements Parcelable {
    /**
     * Declaration order sets the ordinals 0, 1 and 2, which AddressTextWatcher switches on.
     */
    COUNTRY,
    ZIP_CODE,
    STREET;
    public static final Creator<AddressAutocompleteType> CREATOR = new AutocompleteTypeCreator(26);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant is written as its name string, not its ordinal.
        out.writeString(name());
    }
}
