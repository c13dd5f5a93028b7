// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Q8;

public class b_2 {
    public boolean d() {
        return false;
    }

    public String b() {
        return "";
    }

    public b_2 e() {
        return null;
    }
}
