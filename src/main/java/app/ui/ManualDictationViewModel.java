package app.ui;

import co.zsmb.rainbowcake.base.d_2;

public final class ManualDictationViewModel extends d_2 {
    public final ManualDictationPresenter manualDictationPresenter;

    public ManualDictationViewModel(ManualDictationPresenter manualDictationPresenter) {
        // Starts in Loading before any data arrives.
        super(new Loading());
        this.manualDictationPresenter = manualDictationPresenter;
    }
}
