// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package params;

public final class FilterListParams {
    public java.util.List items;
}
