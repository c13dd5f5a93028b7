// Compile-only stand-in for a library internal used by a merged class's library case.
package metadata;

public class MetadataCallback {
    public void onLoaded(emoji.EmojiMetadata metadata) {
    }

    public void onFailed(Throwable error) {
    }
}
