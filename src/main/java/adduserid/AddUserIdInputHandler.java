/*
 * Reacts to text changes in the add-user-id form, acting as a four-argument Kotlin function (text,
 * start, before, count). The index picks the field. For every index, a clear icon is shown on the
 * matching input layout while that field has text and removed when it is empty. All branches
 * except the private-name one then re-enable or disable the submit button from
 * fragment.areInputsValid(). Views are found through fragment.getView(), so the handler must only
 * run while the fragment has a view.
 */
package adduserid;

import kotlin.Unit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.CountryCode;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment;

/**
 * Only the first argument is read, cast to CharSequence; start, before and count are ignored in
 * every branch.
 */
public final class AddUserIdInputHandler extends Lambda<Unit> implements Function4<Object, Integer, Integer, Integer, Unit> {
    public final int index;
    public final AddUserIdFragment fragment;

    public AddUserIdInputHandler(AddUserIdFragment fragment, int index) {
        // Arity 4 matches the four arguments of invoke.
        super(4);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object charSequence, Integer start, Integer before, Integer count) {
        // Index mapping: 0 city, 1 and 2 partner id (1 also toggles the alternative POD input), 3
        // street, 4 private name, anything else zip code.
        switch (this.index) {
            case 0: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                // Short-circuiting means getSelectedAddress() is only queried when text is
                // present; for a Hungarian address the city clear icon stays off even with text.
                if (text != null && text.length() != 0
                        && fragment.getSelectedAddress().getCountryCode() != CountryCode.HUNGARY) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdCityInputLayout)).setIcon(R.drawable.ic_clear_input);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdCityInputLayout)).setIcon(null);
                }
                ((Button) fragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(fragment.areInputsValid());
                return Unit.INSTANCE;
            }
            case 1: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                // A filled identifier hides the alternative POD input
                if (text != null && text.length() != 0) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout)).setIcon(R.drawable.ic_clear_input);
                    // Entering text hides the POD input, the divider and the divider text with
                    // GONE, so they take no layout space; clearing the field makes all three
                    // VISIBLE again.
                    View podInputLayout = fragment.getView().findViewById(R.id.addUserIdPODInputLayout);
                    podInputLayout.setVisibility(View.GONE);
                    View dividerView = fragment.getView().findViewById(R.id.addUserIdIdentifierDividerView);
                    dividerView.setVisibility(View.GONE);
                    View dividerTextView = fragment.getView().findViewById(R.id.addUserIdIdentifierDividerTextView);
                    dividerTextView.setVisibility(View.GONE);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout)).setIcon(null);
                    View podInputLayout = fragment.getView().findViewById(R.id.addUserIdPODInputLayout);
                    podInputLayout.setVisibility(View.VISIBLE);
                    View dividerView = fragment.getView().findViewById(R.id.addUserIdIdentifierDividerView);
                    dividerView.setVisibility(View.VISIBLE);
                    View dividerTextView = fragment.getView().findViewById(R.id.addUserIdIdentifierDividerTextView);
                    dividerTextView.setVisibility(View.VISIBLE);
                }
                ((Button) fragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(fragment.areInputsValid());
                return Unit.INSTANCE;
            }
            case 2: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                if (text != null && text.length() != 0) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout)).setIcon(R.drawable.ic_clear_input);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPartnerIdInputLayout)).setIcon(null);
                }
                ((Button) fragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(fragment.areInputsValid());
                return Unit.INSTANCE;
            }
            case 3: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                if (text != null && text.length() != 0) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdStreetInputLayout)).setIcon(R.drawable.ic_clear_input);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdStreetInputLayout)).setIcon(null);
                }
                ((Button) fragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(fragment.areInputsValid());
                return Unit.INSTANCE;
            }
            case 4: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                // Besides the clear icon, this branch updates the remaining-character counter, for
                // example 7 characters show 13 and an empty or null text shows 20; it is the only
                // branch that leaves the submit button unchanged.
                if (text != null && text.length() != 0) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPrivateNameInputLayout)).setIcon(R.drawable.ic_clear_input);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdPrivateNameInputLayout)).setIcon(null);
                }
                // Remaining characters out of 20
                ((TextView) fragment.getView().findViewById(R.id.addUserIdPrivateNameCounterTextView))
                        .setText(String.valueOf(20 - (text != null ? text.length() : 0)));
                return Unit.INSTANCE;
            }
            // Zip code follows the same rule as the city in case 0: the clear icon appears only
            // for non-empty text outside Hungary.
            default: {
                CharSequence text = (CharSequence) charSequence;
                AddUserIdFragment fragment = this.fragment;
                if (text != null && text.length() != 0
                        && fragment.getSelectedAddress().getCountryCode() != CountryCode.HUNGARY) {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdZipCodeInputLayout)).setIcon(R.drawable.ic_clear_input);
                } else {
                    ((EonInputLayout) fragment.getView().findViewById(R.id.addUserIdZipCodeInputLayout)).setIcon(null);
                }
                ((Button) fragment.getView().findViewById(R.id.addUserIdSubmitButton)).setEnabled(fragment.areInputsValid());
                return Unit.INSTANCE;
            }
        }
    }
}
