// Compile-only stand-in for a library internal used by a merged class's library case (kotlinx-coroutines).
package u9;

public interface r_2 {
}
