// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class p_2 extends app.model.j0_2 {
    public u8.e_2 a;

    public p_2(u8.e_2 descriptor) {
        this.a = descriptor;
    }
}
