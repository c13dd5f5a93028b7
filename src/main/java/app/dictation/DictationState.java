package app.dictation;

/** What the meter-reading tab shows: idle, loading, one premise, the premise list, or an error state. */
public abstract class DictationState {
}
