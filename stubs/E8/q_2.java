// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class q_2 extends app.model.j0_2 {
    public static q_2 a = new q_2();
}
