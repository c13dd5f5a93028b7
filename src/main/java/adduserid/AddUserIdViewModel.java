/*
 * View model whose state is an AddUserIdState and whose one action packs the submitted form values
 * into a CheckoutSubmitJob, run by the RainbowCake base class's execute.
 */
package adduserid;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import hu.renvolio.android.domain.model.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddUserIdViewModel
extends RainbowCakeViewModel<AddUserIdState> {
    public final AddUserIdPresenter presenter;

    public AddUserIdViewModel(AddUserIdPresenter addUserIdPresenter) {
        // Starts as a ready state with loading off, no visible error and every error field null.
        super(new AddUserIdReady(false, false, null, null, null));
        Intrinsics.checkNotNullParameter(addUserIdPresenter, "addUserIdPresenter");
        this.presenter = addUserIdPresenter;
    }

    /** Sends the new user id with its name, address, phone number and POD parts. */
    public final void addUserId(String partnerId, String privateName, String partnerName, Address address, String phoneNumber, String podSelector, String pod39N, String podHUPart1, String podHUPart2, String podHUPart3) {
        execute(true, new CheckoutSubmitJob(this, partnerId, privateName, partnerName, address, phoneNumber, podSelector, pod39N, podHUPart1, podHUPart2, podHUPart3));
    }
}
