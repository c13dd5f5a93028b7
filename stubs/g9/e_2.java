// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package g9;

public class e_2 {
    public java.util.Collection<Object> b = new java.util.ArrayList<>();
    public java.util.List<?> a;
}
