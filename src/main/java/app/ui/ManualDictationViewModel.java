/*
 * ViewModel for the manual dictation screen, which starts in the Loading state and holds the
 * presenter.
 */
package app.ui;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;

public final class ManualDictationViewModel extends RainbowCakeViewModel<ManualDictationViewState> {
    public final ManualDictationPresenter manualDictationPresenter;

    public ManualDictationViewModel(ManualDictationPresenter manualDictationPresenter) {
        // The state stays Loading until another state is set.
        super(new Loading());
        this.manualDictationPresenter = manualDictationPresenter;
    }
}
