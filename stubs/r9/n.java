// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package r9;

public class n {
    public Class<?> a;

    public n() {
    }

    public n(Class<?> loadedClass) {
        this.a = loadedClass;
    }

    public Q8.b_2 e() {
        return null;
    }
}
