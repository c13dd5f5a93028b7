// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package params;

public final class FilterParamsWithCallbacks {
    public String name;
    public android.graphics.Rect bounds;
    public java.util.List items;
    public String title;
    public java.util.List callbacks;
}
