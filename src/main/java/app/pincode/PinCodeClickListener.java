/*
 * Click listener for the pin-code fragment that maps kind to one of four static handlers on that
 * fragment: 0 input icon, 1 submit, 2 cancel, any other value partner. Each click passes the
 * stored fragment and the clicked view through.
 */
package app.pincode;

import android.view.View;

import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment;

public final class PinCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final EditPinCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditPinCodeFragment.onInputIconClick(this.fragment, view);
                return;
            case 1:
                EditPinCodeFragment.onSubmitClick(this.fragment, view);
                return;
            case 2:
                EditPinCodeFragment.onCancelClick(this.fragment, view);
                return;
            default:
                EditPinCodeFragment.onPartnerClick(this.fragment, view);
                return;
        }
    }

    /**
     * kind is not validated, so values like 3 or -1 both reach the partner handler.
     */
    public PinCodeClickListener(EditPinCodeFragment editPinCodeFragment, int kind) {
        this.kind = kind;
        this.fragment = editPinCodeFragment;
    }

}
