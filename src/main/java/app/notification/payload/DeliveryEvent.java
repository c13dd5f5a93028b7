package app.notification.payload;

/**
 * What happened to the message a MessageRecord reports; always MESSAGE_DELIVERED here.
 */
public enum DeliveryEvent {
    MESSAGE_DELIVERED
}
