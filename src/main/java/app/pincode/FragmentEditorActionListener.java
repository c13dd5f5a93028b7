/*
 * Forwards each editor action from a TextView to a static handler on one of seven fragment types,
 * picked by kind. The handler's boolean becomes the return value, which tells the TextView whether
 * the action was consumed. The stored fragment must match its kind, or the cast throws
 * ClassCastException on the first action. Any kind outside 0 to 5, such as -1 or 6, goes to the
 * address-autocomplete fragment.
 */
package app.pincode;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment;
import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment;
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment;
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment;
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int kind;

    /**
     * Argument order is fragment, then kind; nothing checks that they match.
     */
    public FragmentEditorActionListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // kind selects which fragment handles the editor action
        switch (this.kind) {
            case 0:
                // The fragment is passed along with the view, action id and possibly-null
                // KeyEvent, unchanged.
                return EditPinCodeFragment.handleEditorAction((EditPinCodeFragment) this.fragment, textView, actionId, keyEvent);
            case 1:
                return EBillAddBankAccountFragment.handleEditorAction((EBillAddBankAccountFragment) this.fragment, textView, actionId, keyEvent);
            case 2:
                return EditUserIdNameFragment.handleEditorAction((EditUserIdNameFragment) this.fragment, textView, actionId, keyEvent);
            case 3:
                return CameraDictationEditFragment.handleEditorAction((CameraDictationEditFragment) this.fragment, textView, actionId, keyEvent);
            case 4:
                return FixZenteToFragment.handleEditorAction((FixZenteToFragment) this.fragment, textView, actionId, keyEvent);
            case 5:
                return CustomerServiceFinderFragment.handleEditorAction((CustomerServiceFinderFragment) this.fragment, textView, actionId, keyEvent);
            default:
                // The fallback for every unmatched kind, so a wrong kind fails here with
                // ClassCastException unless the fragment happens to be of this type.
                return ProfileAddressAutocompleteFragment.handleEditorAction((ProfileAddressAutocompleteFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}
