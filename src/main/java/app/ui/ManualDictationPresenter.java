package app.ui;

import app.backend.api.DictationRepository;

/**
 * Holds only the repository and keeps no state of its own.
 */
public final class ManualDictationPresenter {
    public final DictationRepository interactor;

    public ManualDictationPresenter(DictationRepository dictationInteractor) {
        this.interactor = dictationInteractor;
    }
}
