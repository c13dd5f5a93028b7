package app.zenteto.send;

import app.backend.api.DictationRepository;

import app.model.InMemoryDataSource;

import g8.j_2;

/**
 * Groups the two collaborators the send view model is built from; neither changes after
 * construction.
 */
public final class SendZenteToDependencies {
    public final DictationRepository dictationInteractor;
    public final InMemoryDataSource inMemoryDataSource;

    public SendZenteToDependencies(DictationRepository dictationInteractor, InMemoryDataSource inMemoryDataSource) {
        j_2.f(dictationInteractor, "dictationInteractor");
        j_2.f(inMemoryDataSource, "inMemoryDataSource");
        this.dictationInteractor = dictationInteractor;
        this.inMemoryDataSource = inMemoryDataSource;
    }
}
