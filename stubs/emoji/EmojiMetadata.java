// Compile-only stand-in for a library internal used by a merged class's library case.
package emoji;

public class EmojiMetadata {
    public EmojiMetadata(android.graphics.Typeface typeface, Object metadata) {
    }
}
