/*
 * A no-argument Kotlin function object bound to one AddUserIdFragment and one kind. Each call acts
 * on views looked up from the fragment's current view hierarchy, so it must only be invoked while
 * that fragment has a view. Clearing writes an empty string through EonInputLayout.setValue.
 * Autocomplete is handed to the fragment's startAddressAutocompleteFlow with an
 * AddressAutocompleteType.
 */
package adduserid;

import android.view.View;
import android.widget.TextView;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup;
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment;

import app.addressautocomplete.AddressAutocompleteType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Actions for the add-user-id screen, chosen by kind. Kinds 0 to 5 each clear one input. Kind 6
 * toggles the partner-id block. Kind 7 starts country autocomplete, and kind 8 and any unlisted
 * kind start zip-code autocomplete. Every action returns Unit.
 */
public final class ResetInputsAction
extends Lambda<Unit>
implements Function0<Unit> {
    public final int kind;
    public final AddUserIdFragment fragment;

    public ResetInputsAction(AddUserIdFragment addUserIdFragment, int n) {
        // The Lambda base takes the function's arity, 0 here to match Function0.
        super(0);
        this.kind = n;
        this.fragment = addUserIdFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            default: {
                AddUserIdFragment addUserIdFragment = this.fragment;
                AddressAutocompleteType addressAutocompleteType = AddressAutocompleteType.ZIP_CODE;
                addUserIdFragment.startAddressAutocompleteFlow(addressAutocompleteType);
                return Unit.INSTANCE;
            }
            case 8: {
                AddUserIdFragment addUserIdFragment = this.fragment;
                AddressAutocompleteType addressAutocompleteType = AddressAutocompleteType.ZIP_CODE;
                addUserIdFragment.startAddressAutocompleteFlow(addressAutocompleteType);
                return Unit.INSTANCE;
            }
            case 7: {
                AddUserIdFragment addUserIdFragment = this.fragment;
                AddressAutocompleteType addressAutocompleteType = AddressAutocompleteType.COUNTRY;
                addUserIdFragment.startAddressAutocompleteFlow(addressAutocompleteType);
                return Unit.INSTANCE;
            }
            case 6: {
                AddUserIdFragment addUserIdFragment = this.fragment;
                // n is 1 when the POD selector value is empty and 0 otherwise. Example: an empty
                // selector gives visibility 0 (View.VISIBLE), so the partner-id input, its helper
                // text and the divider view show. Any selected value gives 8 (View.GONE) and hides
                // them.
                int n = ((PODInputLayoutGroup)addUserIdFragment.getView().findViewById(R.id.addUserIdSelectPodInputLayoutGroup)).getPodSelectorValue().length() == 0 ? 1 : 0;
                EonInputLayout eonInputLayout = (EonInputLayout)addUserIdFragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout);
                // Each lookup is checked, so a layout missing one of these views throws here
                // instead of failing later.
                Intrinsics.checkNotNullExpressionValue(eonInputLayout, "addUserIdPartnerIdInputLayout");
                View object = eonInputLayout;
                int visibility = n != 0 ? 0 : 8;
                object.setVisibility(visibility);
                object = (TextView)addUserIdFragment.getView().findViewById(R.id.addUserIdPartnerIdHelperTextView);
                Intrinsics.checkNotNullExpressionValue(object, "addUserIdPartnerIdHelperTextView");
                object.setVisibility(visibility);
                object = addUserIdFragment.getView().findViewById(R.id.addUserIdIdentifierDividerView);
                Intrinsics.checkNotNullExpressionValue(object, "addUserIdIdentifierDividerView");
                object.setVisibility(visibility);
                object = (TextView)addUserIdFragment.getView().findViewById(R.id.addUserIdIdentifierDividerTextView);
                Intrinsics.checkNotNullExpressionValue(object, "addUserIdIdentifierDividerTextView");
                // Uses the same condition as visibility, so all four views appear or disappear
                // together.
                object.setVisibility(n == 0 ? 8 : 0);
                return Unit.INSTANCE;
            }
            // Each clearing kind writes an empty string into one field through setValue and
            // touches nothing else.
            case 5: {
                ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdPhoneNumberInputLayout)).setValue("");
                return Unit.INSTANCE;
            }
            case 4: {
                ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdCityInputLayout)).setValue("");
                return Unit.INSTANCE;
            }
            case 3: {
                ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdZipCodeInputLayout)).setValue("");
                return Unit.INSTANCE;
            }
            case 2: {
                ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdStreetInputLayout)).setValue("");
                return Unit.INSTANCE;
            }
            case 1: {
                ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdPrivateNameInputLayout)).setValue("");
                return Unit.INSTANCE;
            }
            // Case 0 has no body of its own and falls through to the statement after the switch,
            // which clears the partner-id input.
            case 0: 
        }
        ((EonInputLayout)this.fragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout)).setValue("");
        return Unit.INSTANCE;
    }
}
