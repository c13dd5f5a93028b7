/*
 * Carries the dictation and profile repositories passed to PremiseSelectorViewModel. Both are
 * null-checked at construction, so holders of this object can use the fields directly; the view
 * model keeps it as presenter.
 */
package app.premise.selector;

import kotlin.jvm.internal.Intrinsics;
import app.backend.api.DictationRepository;
import app.backend.api.ProfileRepository;

public final class PremiseSelectorDependencies {
    public final DictationRepository dictationInteractor;
    public final ProfileRepository partnerInteractor;

    public PremiseSelectorDependencies(DictationRepository dictationInteractor, ProfileRepository partnerInteractor) {
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        Intrinsics.checkNotNullParameter(partnerInteractor, "partnerInteractor");
        this.dictationInteractor = dictationInteractor;
        this.partnerInteractor = partnerInteractor;
    }
}
