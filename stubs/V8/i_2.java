// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package V8;

public class i_2 {
    public i_2(Object classId, Object name) {
    }
}
