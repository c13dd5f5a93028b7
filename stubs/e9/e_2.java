// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package e9;

public class e_2 {
    public c9.j_2 l;
    public Object o;
}
