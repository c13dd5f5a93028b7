// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package keys;

public final class ItemKeyMapper {
    public ItemKeyMapper(int kind) {
    }
}
