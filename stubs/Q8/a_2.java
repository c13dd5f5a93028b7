// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Q8;

public class a_2 {
    public b_2 b;
    public boolean c;

    public a_2() {
    }

    public a_2(b_2 packageFqName, e_2 name) {
    }

    public static a_2 j(Object fqName) {
        return new a_2();
    }

    public a_2 d(e_2 name) {
        return null;
    }

    public b_2 g() {
        return null;
    }

    public b_2 h() {
        return null;
    }
}
