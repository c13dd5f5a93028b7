package adduserid;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

import runtime.Checks;

public final class AddUserIdViewModel
extends RainbowCakeViewModel {
    public final AddUserIdPresenter presenter;

    /**
     * Starts in a state that is neither loading nor showing an error. A null presenter is checked
     * first.
     */
    public AddUserIdViewModel(AddUserIdPresenter addUserIdPresenter) {
        Checks.checkParameterNotNull(addUserIdPresenter, "addUserIdPresenter");
        super(new AddUserIdReady(false, false, null, null, null));
        this.presenter = addUserIdPresenter;
    }
}
