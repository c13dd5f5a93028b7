// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E8;

public class o_2 {
    public Q8.e_2 a;
    public r9.n b;
}
