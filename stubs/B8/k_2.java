// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package B8;

public class k_2 {
    public Object c;
}
