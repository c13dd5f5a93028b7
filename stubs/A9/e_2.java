// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package A9;

public class e_2 {
    public Object d;
}
