// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package x8;

public class C_2 {
    public Q8.b_2 e;
}
