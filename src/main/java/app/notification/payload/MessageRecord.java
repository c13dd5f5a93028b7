/*
 * Notification record built from ten arguments; two of its twelve fields are not taken from the
 * caller. All fields are public and final, so a record cannot change after construction.
 */
package app.notification.payload;

public final class MessageRecord {
    public final long timestamp;
    public final String title;
    public final String body;
    public final MessageKind keyInfo;
    public final Platform platform;
    public final String category;
    public final String subtitle;
    public final int priority;
    public final String tag;
    public final DeliveryEvent deliveryStatus;
    public final String action;
    public final String deepLink;

    public MessageRecord(long timestamp, String title, String body, MessageKind keyInfo, String category, String subtitle,
            int priority, String tag, String action, String deepLink) {
        // Every record gets platform ANDROID and delivery status MESSAGE_DELIVERED, whatever the
        // caller passes, because the constructor has no parameters for them.
        Platform platform = Platform.ANDROID;
        DeliveryEvent deliveryStatus = DeliveryEvent.MESSAGE_DELIVERED;
        this.timestamp = timestamp;
        this.title = title;
        this.body = body;
        this.keyInfo = keyInfo;
        this.platform = platform;
        this.category = category;
        this.subtitle = subtitle;
        this.priority = priority;
        this.tag = tag;
        this.deliveryStatus = deliveryStatus;
        this.action = action;
        this.deepLink = deepLink;
    }
}
