/*
 * Holds the dictation repository and in-memory data source that SendZenteToViewModel receives as
 * its presenter; both are required non-null.
 */
package app.zenteto.send;

import app.backend.api.DictationRepository;

import datasource.InMemoryDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class SendZenteToDependencies {
    public final DictationRepository dictationInteractor;
    public final InMemoryDataSource inMemoryDataSource;

    /**
     * Either null argument throws before any field is set.
     */
    public SendZenteToDependencies(DictationRepository dictationInteractor, InMemoryDataSource inMemoryDataSource) {
        Intrinsics.checkNotNullParameter(dictationInteractor, "dictationInteractor");
        Intrinsics.checkNotNullParameter(inMemoryDataSource, "inMemoryDataSource");
        this.dictationInteractor = dictationInteractor;
        this.inMemoryDataSource = inMemoryDataSource;
    }
}
