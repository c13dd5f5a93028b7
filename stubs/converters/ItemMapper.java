// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package converters;

public final class ItemMapper {
    public ItemMapper(int kind) {
    }
}
