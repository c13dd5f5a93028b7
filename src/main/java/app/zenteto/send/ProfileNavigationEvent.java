package app.zenteto.send;

/** What the photo readings' send screen shows: idle, loading, the list, sent, or an error. */
public abstract class ProfileNavigationEvent {
}
