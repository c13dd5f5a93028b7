// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package E6;

public class r_2 {
    public Object b;
}
