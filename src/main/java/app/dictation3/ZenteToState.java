package app.dictation3;

/** What the photo reading hub shows: idle until the premise's meters are loaded, then ZenteToListReady. */
public abstract class ZenteToState {
}
