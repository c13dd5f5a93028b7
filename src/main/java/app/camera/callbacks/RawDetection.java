package app.camera.callbacks;

/**
 * One frame's display reading (digits, "@" separator, "*" for an unread digit) and the register
 * code seen with it ("" when none).
 */
public final class RawDetection {
    public final String text;
    public final String label;

    public RawDetection(String text, String label) {
        this.text = text;
        this.label = label;
    }
}
