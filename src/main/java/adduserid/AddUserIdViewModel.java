package adduserid;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddUserIdViewModel
extends RainbowCakeViewModel {
    public final AddUserIdPresenter presenter;

    /**
     * Starts in a state that is neither loading nor showing an error. A null presenter is checked
     * first.
     */
    public AddUserIdViewModel(AddUserIdPresenter addUserIdPresenter) {
        Intrinsics.checkNotNullParameter(addUserIdPresenter, "addUserIdPresenter");
        super(new AddUserIdReady(false, false, null, null, null));
        this.presenter = addUserIdPresenter;
    }
}
