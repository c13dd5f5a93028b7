// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package e9;

public class a_2 {
    public a_2(Object storageManager, Object compute) {
    }
}
