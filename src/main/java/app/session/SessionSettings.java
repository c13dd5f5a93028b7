package app.session;

/**
 * The session part of the settings a SessionHolder keeps; nothing reads its contents yet.
 */
public final class SessionSettings {
}
