/*
 * Builds a ProfileAddressAutocompleteFragment and puts three Parcelable values in its argument
 * Bundle, each under its own key: the starting autocomplete type, the address and the end type.
 */
package app.addressautocomplete;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.domain.model.Address;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;

public final class AddressAutocompleteFragmentFactory {
    /**
     * Each parameter is null-checked first, so a null argument throws before any fragment or
     * Bundle is created.
     */
    public static ProfileAddressAutocompleteFragment newInstance(AddressAutocompleteType type, Address address, AddressAutocompleteType endType) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(endType, "endType");
        ProfileAddressAutocompleteFragment fragment = new ProfileAddressAutocompleteFragment();
        Bundle args = new Bundle();
        args.putParcelable("TYPE_KEY", type);
        args.putParcelable("ADDRESS_KEY", address);
        args.putParcelable("END_TYPE_KEY", endType);
        fragment.setArguments(args);
        return fragment;
    }
}
