package app.ui;

/** What the manual dictation screen shows: Loading until the premise's meters arrive, then ManualDictationReady. */
public abstract class ManualDictationViewState {
}
