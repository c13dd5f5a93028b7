package app.notification.payload;

/**
 * The platform a MessageRecord reports; always ANDROID here.
 */
public enum Platform {
    ANDROID
}
