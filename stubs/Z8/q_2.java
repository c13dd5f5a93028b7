// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package Z8;

public class q_2 {
    public Object d;
}
