/*
 * Holds one DictationRepository in a final field and rejects null for it at construction.
 */
package app.dictation3;

import kotlin.jvm.internal.Intrinsics;
import app.backend.api.DictationRepository;

public final class DictationInteractorHolder {

    public final DictationRepository dictationInteractor;

    public DictationInteractorHolder(DictationRepository dictationInteractor) {
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        this.dictationInteractor = dictationInteractor;
    }
}
