// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class A_2 {
    public Object i() {
        return null;
    }

    public java.util.List n0() {
        return java.util.Collections.emptyList();
    }

    public Object m0() {
        return null;
    }
}
