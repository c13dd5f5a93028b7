package app.password;

/**
 * Set when a NoBillsResult arrives. It holds no data, so one instance is shared.
 */
public final class PasswordChanged extends PresentationState {
    public static final PasswordChanged INSTANCE = new PasswordChanged();
}
