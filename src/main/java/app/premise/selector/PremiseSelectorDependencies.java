package app.premise.selector;

import app.backend.api.DictationRepository;
import app.backend.api.ProfileRepository;

/**
 * The field names follow the constructor's parameter names, not the repository types.
 */
public final class PremiseSelectorDependencies {
    public final DictationRepository dictationInteractor;
    public final ProfileRepository partnerInteractor;

    public PremiseSelectorDependencies(DictationRepository dictationInteractor, ProfileRepository partnerInteractor) {
        g8.j_2.f(dictationInteractor, "dictationInteractor");
        g8.j_2.f(partnerInteractor, "partnerInteractor");
        this.dictationInteractor = dictationInteractor;
        this.partnerInteractor = partnerInteractor;
    }
}
