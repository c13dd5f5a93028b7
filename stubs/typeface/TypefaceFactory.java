// Compile-only stand-in for a library internal used by a merged class's library case.
package typeface;

public class TypefaceFactory {
    public static TypefaceFactory impl = new TypefaceFactory();

    public android.graphics.Typeface create(android.content.Context context, fontinfo.FontEntry[] fonts, int style) {
        return null;
    }
}
