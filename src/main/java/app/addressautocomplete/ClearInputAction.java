/*
 * A zero-argument function whose index picks a selector container. Each container has its own
 * inputLayoutEditText, so the lookup goes through the container to find the right field.
 */
package app.addressautocomplete;

import hu.renvolio.android.R;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;

// Clears the input field of the country, zip code or street selector.
public final class ClearInputAction extends Lambda implements Function0 {
    public final ProfileAddressAutocompleteFragment fragment;
    /**
     * 0 picks the country field, 1 the zip code field, and any other value the street field.
     */
    public final int index;

    public ClearInputAction(ProfileAddressAutocompleteFragment profileAddressAutocompleteFragment, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.index = i;
        this.fragment = profileAddressAutocompleteFragment;
    }

    /**
     * Requires the fragment's view to exist. Setting an empty Editable notifies the field's
     * TextWatchers, so an attached AddressTextWatcher re-runs on the empty text.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((AppCompatEditText) this.fragment.getView().findViewById(R.id.countryInputLayoutContainer).findViewById(R.id.inputLayoutEditText)).setText(Editable.Factory.getInstance().newEditable(""));
                return Unit.INSTANCE;
            case 1:
                ((AppCompatEditText) this.fragment.getView().findViewById(R.id.zipCodeInputLayoutContainer).findViewById(R.id.inputLayoutEditText)).setText(Editable.Factory.getInstance().newEditable(""));
                return Unit.INSTANCE;
            default:
                ((AppCompatEditText) this.fragment.getView().findViewById(R.id.streetInputLayoutContainer).findViewById(R.id.inputLayoutEditText)).setText(Editable.Factory.getInstance().newEditable(""));
                return Unit.INSTANCE;
        }
    }
}
