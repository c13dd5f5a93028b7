// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package c9;

public class j_2 {
    public Object c;
    public Object d;
    public Object f;
}
