// Compile-only stand-in for a library internal used by a library fragment (ML Kit detector options).
package mappers;

public final class FilterMapper {
    public FilterMapper(int kind) {
    }
}
