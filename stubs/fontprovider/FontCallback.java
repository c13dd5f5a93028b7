// Compile-only stand-in for a library internal used by a merged class's library case.
// (Not in a top-level package "fonts": a fonts/ folder on the class path hides Robolectric's system fonts.)
package fontprovider;

public class FontCallback {
    public void onFontLoaded(android.graphics.Typeface typeface) {
    }
}
