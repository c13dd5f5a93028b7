package app.dictation3;

import g8.j_2;
import app.backend.api.DictationRepository;

/**
 * Single-field holder for the DictationRepository. The field is final and is set only here.
 */
public final class DictationInteractorHolder {

    public final DictationRepository dictationInteractor;

    public DictationInteractorHolder(DictationRepository dictationInteractor) {
        j_2.f(dictationInteractor, "dictationInteractor");
        this.dictationInteractor = dictationInteractor;
    }
}
