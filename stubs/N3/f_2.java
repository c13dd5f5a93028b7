// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package N3;

public class f_2 {
    public Object b;
    public Object c;
}
