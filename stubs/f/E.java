// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package f;

public class E {
    public Object a;
}
