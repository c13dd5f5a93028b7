// Compile-only stand-in for a library internal used by a merged class's library case.
package fontinfo;

public class FontEntry {
    public int resultCode;
    public android.net.Uri uri;
}
