// Compile-only stand-in for a library internal used by a library fragment (ML Kit / play-services).
package core;

public abstract class BaseFilter {
    protected BaseFilter(String name, android.graphics.Rect bounds, java.util.List items, String title) {
        throw new UnsupportedOperationException();
    }
}
