package app.pincode;

import g8.Intrinsics;

/**
 * Starts in the shared EditPinCodeInitial instance. The presenter is kept for later use.
 */
public final class EditPinCodeViewModel extends co.zsmb.rainbowcake.base.d_2<EditPinCodeState> {
    public final EditPinCodePresenter editPinCodePresenter;

    public EditPinCodeViewModel(EditPinCodePresenter editPinCodePresenter) {
        super(EditPinCodeInitial.INSTANCE);
        Intrinsics.f(editPinCodePresenter, "editPinCodePresenter");
        this.editPinCodePresenter = editPinCodePresenter;
    }
}
