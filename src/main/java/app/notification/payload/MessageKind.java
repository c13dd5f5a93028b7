package app.notification.payload;

/**
 * The kind of message a MessageRecord reports; callers pass it in, none is named in the app.
 */
public enum MessageKind {
}
