// Compile-only stand-in for a library internal used by a merged class's library case.
package fonts;

public class FontCallback {
    public void onFontLoaded(android.graphics.Typeface typeface) {
    }
}
