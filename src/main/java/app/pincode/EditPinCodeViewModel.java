/*
 * RainbowCake view model for the pin-code screen: it starts in the EditPinCodeInitial singleton
 * and keeps the presenter, which must be non-null.
 */
package app.pincode;

import kotlin.jvm.internal.Intrinsics;

public final class EditPinCodeViewModel extends co.zsmb.rainbowcake.base.RainbowCakeViewModel<EditPinCodeState> {
    public final EditPinCodePresenter editPinCodePresenter;

    public EditPinCodeViewModel(EditPinCodePresenter editPinCodePresenter) {
        super(EditPinCodeInitial.INSTANCE);
        Intrinsics.checkNotNullParameter(editPinCodePresenter, "editPinCodePresenter");
        this.editPinCodePresenter = editPinCodePresenter;
    }
}
