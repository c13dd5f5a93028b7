// Compile-only stand-in for a library internal used by a merged class's library case (kotlin-reflect).
package I8;

public class t_2 {
    public java.util.List<Object> a = new java.util.ArrayList<>();
}
