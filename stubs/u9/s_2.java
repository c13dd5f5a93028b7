// Compile-only stand-in for a library internal used by a merged class's library case (kotlinx-coroutines).
package u9;

public class s_2 implements r_2 {
    public void L(Object value) {
    }
}
