// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Q8;

public class e_2 {
    public static e_2 e(String name) {
        return new e_2();
    }

    public Object b() {
        return this;
    }
}
